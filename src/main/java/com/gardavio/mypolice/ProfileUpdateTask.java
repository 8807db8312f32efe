/*
 * When run, makes two calls in order on the repository fetched from the presenter: first h with no
 * argument, then b with the stored request data.
 */
package com.gardavio.mypolice;

public final class ProfileUpdateTask implements Runnable {
    public final ProfilePresenter presenter;
    public final AppInfoRequest data;

    public ProfileUpdateTask(ProfilePresenter presenter, AppInfoRequest data) {
        this.presenter = presenter;
        this.data = data;
    }

    @Override
    public void run() {
        ProfilePresenter.getRepository(presenter).h();
        ProfilePresenter.getRepository(presenter).b(data);
    }
}
