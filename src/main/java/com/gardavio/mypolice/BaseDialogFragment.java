package com.gardavio.mypolice;

/**
 * The support base of ErrorDialogFragment, which nothing shows.
 */
public class BaseDialogFragment extends DialogFragmentBase {
}
