package com.gardavio.mypolice;

/**
 * The e-mail dialogs' name for GenericDialogFragment.
 */
public abstract class BasePresenterDialogFragment<P> extends GenericDialogFragment<P> {
}
