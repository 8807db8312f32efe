/*
 * Dialog fragment that adds no behaviour to BaseDialogFragment.
 */
package com.gardavio.mypolice;

public class ErrorDialogFragment extends BaseDialogFragment {

}
