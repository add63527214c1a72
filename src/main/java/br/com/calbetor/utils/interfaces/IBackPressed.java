package br.com.calbetor.utils.interfaces;

/**
 * Implemented by fragments that take part in ProjectActivity's back and action-bar handling.
 */
public interface IBackPressed {
    void onBackPressed();

    void updateActionBar();

    /**
     * True while the fragment has children on its own back stack, so back pops those first.
     */
    boolean haveChild();
}
