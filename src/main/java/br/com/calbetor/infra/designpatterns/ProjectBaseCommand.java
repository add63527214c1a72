/*
 * Base for commands tied to a ProjectActivity: a subclass implements execute from ICommand and
 * works from the protected activity, request body and result callback stored here by the
 * constructor.
 */
package br.com.calbetor.infra.designpatterns;

import br.com.calbetor.utils.interfaces.ITaskResult;
import br.com.calbetor.viewcontroller.ProjectActivity;

/**
 * Refere-se ao command design patterns.
 * <p>Default implementation with generics.</p>
 */
public abstract class ProjectBaseCommand<Body, Payload> implements ICommand{

    protected ProjectActivity activity;
    protected ITaskResult<Payload> iTaskResult;
    protected Body body;

    public ProjectBaseCommand(ProjectActivity activity, Body body, ITaskResult<Payload> iTaskResult){
        // A null activity ends construction before any validation, so all three fields stay null
        // and a null body or callback is accepted.
        if(activity == null) return;
        if(body == null || iTaskResult == null) throw new IllegalArgumentException("The parameters can not be null.");

        this.activity = activity;
        this.iTaskResult = iTaskResult;
        this.body = body;
    }
}
