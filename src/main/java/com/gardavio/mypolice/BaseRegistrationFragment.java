package com.gardavio.mypolice;

import com.gardavio.mypolice.activity.RegistrationActivity;
import com.gardavio.mypolice.model.api.police.registration.RegistrationDto;

/**
 * A registration slide. saveData checks the slide's input and writes it into the shared builder.
 */
public abstract class BaseRegistrationFragment extends BaseFragment {

    public boolean validate(RegistrationDto.Builder builder) {
        return true;
    }

    public boolean fillRegistration(RegistrationDto.Builder builder) {
        return true;
    }

    /**
     * fillRegistration runs only when validate passes.
     */
    public boolean saveData(RegistrationDto.Builder builder) {
        return validate(builder) && fillRegistration(builder);
    }

    /**
     * The user type chosen on an earlier slide, or null before the choice.
     */
    public String getUserTypeServerName() {
        if (getActivity() instanceof RegistrationActivity) {
            return ((RegistrationActivity) getActivity()).getDataBuilder().getUserType();
        }
        return null;
    }
}
