/*
 * Tab host for instructions that chooses its root fragment from the stored user profile and uses
 * fragment_tab_instruction as layout with fragment_container as the child container.
 */
package com.gardavio.mypolice;

import androidx.fragment.app.Fragment;

import com.gardavio.mypolice.application.PoliceApplication;
import com.gardavio.mypolice.fragment.instructions.InstructionMainFragment;
import com.gardavio.mypolice.model.profile.UserProfile;

public class InstructionTabFragment extends TabbedFragment {

    @Override
    public Fragment createRootFragment() {
        UserProfile userProfile = PoliceApplication.getInstance().getSessionManager().getProfileStorage().getProfile();
        Fragment fragment;
        // A missing profile falls back to InstructionMainFragment like a citizen; only a profile
        // whose isCitizen is false gets NonCitizenFragment.
        if (userProfile != null) {
            if (userProfile.isCitizen()) {
                fragment = new InstructionMainFragment();
            } else {
                fragment = new NonCitizenFragment();
            }
        } else {
            fragment = new InstructionMainFragment();
        }
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_tab_instruction;
    }

    @Override
    public int getContainerId() {
        return R.id.fragment_container;
    }
}
