package br.com.calbetor.infra.designpatterns;

/**
 * Refere-se ao command design patterns.
 */
public interface ICommand {
    /**
     * Implementations may throw any exception, so callers must handle the general Exception type.
     */
    void execute() throws Exception;
}
