package br.com.calbetor.utils.interfaces;

import java.io.Serializable;

/**
 * A Runnable that can be put in a Bundle, for example as a fragment argument.
 */
public abstract class SerializeRunnable implements Runnable, Serializable {
    private static final long serialVersionUID = 1L;
}
