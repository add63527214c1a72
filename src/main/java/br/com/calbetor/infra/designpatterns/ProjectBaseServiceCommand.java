/*
 * Base for commands that run inside an Android Service instead of an activity; a subclass
 * implements execute using the protected service, request body and callback set by the
 * constructor.
 */
package br.com.calbetor.infra.designpatterns;

import android.app.Service;

import br.com.calbetor.utils.interfaces.ITaskResult;

/**
 * Refere-se ao command design patterns.
 * <p>Default implementation with generics.</p>
 */
public abstract class ProjectBaseServiceCommand<Body, Payload> implements ICommand {

    protected Service service;
    protected ITaskResult<Payload> iTaskResult;
    protected Body body;

    public ProjectBaseServiceCommand(Service service, Body body, ITaskResult<Payload> iTaskResult){
        // A null service returns before validation, leaving all three fields null whatever else
        // was passed.
        if(service == null) return;
        if(body == null || iTaskResult == null) throw new IllegalArgumentException("The parameters can not be null.");

        this.service = service;
        this.iTaskResult = iTaskResult;
        this.body = body;
    }
}
