/*
 * Contract that maps a Body request to a Payload or throws.
 */
package br.com.calbetor.infra.designpatterns;

public interface IRepository<Body, Payload>  {
    Payload executeStrategy(Body body) throws Exception;
}
