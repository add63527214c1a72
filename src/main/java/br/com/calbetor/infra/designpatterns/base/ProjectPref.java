package br.com.calbetor.infra.designpatterns.base;

import java.io.Serializable;

/**
 * load and save return a ProjectPref, so calls can be chained; delete returns a boolean.
 */
public interface ProjectPref extends Serializable {
    ProjectPref load();
    ProjectPref save();
    boolean delete();
}
