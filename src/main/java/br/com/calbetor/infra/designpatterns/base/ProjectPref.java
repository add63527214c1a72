/*
 * Self-typed persisted preference: load and save return T, delete returns boolean.
 */
package br.com.calbetor.infra.designpatterns.base;

import java.io.Serializable;

public interface ProjectPref<T extends ProjectPref> extends Serializable {
    T load();
    T save();
    boolean delete();
}
