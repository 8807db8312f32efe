/*
 * Base for registration screens whose slides must be BaseRegistrationFragment instances and whose
 * presenter is attached in onPostCreate, after the progress indicator is hidden, and detached in
 * onDestroy.
 */
package com.gardavio.mypolice.registration;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.gardavio.mypolice.BaseRegistrationFragment;
import com.gardavio.mypolice.Presentable;
import com.gardavio.mypolice.EnterView;
import com.gardavio.mypolice.BasePresenter;

public abstract class RegistrationTab<P extends BasePresenter> extends RegistrationTabBase implements Presentable<P>, EnterView {

  @Override
  public void addSlide(Fragment slide) {
    // Rejecting other fragments here lets getSlideRegistration cast the current fragment to
    // BaseRegistrationFragment.
    if (slide instanceof BaseRegistrationFragment) {
      super.addSlide(slide);
    } else {
      throw new IllegalArgumentException("addSlide: fragment is not have interface ISlideRegistration");
    }
  }

  public BaseRegistrationFragment getSlideRegistration() {
    return (BaseRegistrationFragment) super.getCurrentFragment();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    if (getPresenter() != null) {
      getPresenter().detachView();
    }
  }

  @Override
  public void onPostCreate(Bundle savedInstanceState) {
    super.onPostCreate(savedInstanceState);
    setProgressVisible(false);
    // There is no null check here as there is in onDestroy, so getPresenter must return a
    // presenter by this point.
    getPresenter().attachView(this);
  }
}
