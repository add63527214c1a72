package br.com.calbetor.infra.designpatterns.base;

import java.io.Serializable;

/**
 * Interface relativa ao DTO da resposta.
 */
public interface ProjectPayloadVO extends Serializable {
}
