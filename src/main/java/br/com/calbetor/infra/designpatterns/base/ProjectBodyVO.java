package br.com.calbetor.infra.designpatterns.base;

import java.io.Serializable;

/**
 * Interface relativa ao DTO do corpo da chamada.
 */
public interface ProjectBodyVO extends Serializable {
}
