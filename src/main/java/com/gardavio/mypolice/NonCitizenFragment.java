package com.gardavio.mypolice;

/**
 * The guide tab's root for foreigners: their rights and the emergency numbers.
 */
public class NonCitizenFragment extends BaseMenuFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_non_citizen;
    }

    @Override
    public void prepareMenu() {
        getActivity().setTitle(R.string.menu_instruction);
    }
}
