/*
 * Runs registration: shows progress on the attached activity, resets the request state, then
 * passes the DTO and a listener to the registration repository. The listener hides progress and
 * reports success or the error message, but only while a view is still attached.
 */
package com.gardavio.mypolice;

import com.gardavio.mypolice.activity.RegistrationActivity;
import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.model.api.police.registration.RegistrationDto;

public class RegistrationPresenter extends BasePresenter<RegistrationActivity>{
  public void register(final RegistrationDto dto) {
      if(isViewAttached()) {
        getView().showProgress();
      }
      getRequestState().reset();
      final SessionListener listener = new SessionListener() {
          @Override public void onSuccess() {
              if(isViewAttached()) {
                  getView().hideProgress();
                  getView().onRegistrationSuccess(dto);
              }
              // Logged even after the view detaches, so each successful registration is recorded.
              AnalyticsLogger.logEvent("registration_end", 7);
          }

          @Override public void onError(String message) {
              if(isViewAttached()) {
                  getView().hideProgress();
                  getView().showRegistrationError(message);
              }
          }
      };
      PoliceApplication.getInstance().getSessionManager().getRegistrationRepository().register(dto,listener);
  }
}
