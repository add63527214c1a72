/*
 * Base for commands that keep an error message resource id and start their work on the activity,
 * either as a thread or as an async task. The choice depends on a private flag that starts true.
 * Because the flag is private and assigned only where it is declared, subclasses cannot switch it,
 * so both starters take the thread branch.
 */
package com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases;

import br.com.calbetor.infra.designpatterns.ProjectBaseCommand;
import br.com.calbetor.utils.interfaces.INetworkTask;
import br.com.calbetor.utils.interfaces.ITask;
import br.com.calbetor.utils.interfaces.ITaskResult;
import br.com.calbetor.viewcontroller.ProjectActivity;

/**
 * Classe base dos commands, que inicia as tarefas em thread ou de forma assíncrona
 * conforme o campo {@code thread}.
 *
 * @see ProjectBaseCommand
 *
 */
public abstract class BaseCommand<Body, Payload> extends ProjectBaseCommand<Body, Payload> {
	
	/**
	 * Resource id of the error message that subclasses supply through the constructor.
	 */
	protected final int rscErrorMessage;

	public BaseCommand(ProjectActivity projectActivity, Body body, int rscErrorMessage, ITaskResult<Payload> result) {
		super(projectActivity, body, result);
		this.rscErrorMessage = rscErrorMessage;
	}
	
	private boolean thread = true;
	
	protected void startAsyncThread (final INetworkTask task) {
		if (thread) {
			activity.startThread(task);
		}else {
			activity.startAsync(task);
		}
	}
	
	/**
	 * Offline counterpart of startAsyncThread, taking a plain ITask and using the same flag.
	 */
	protected void startAsyncThreadOffline (final ITask task) {
		if (thread) {
			activity.startThreadOffline(task);
		}else {
			activity.startAsyncOffline(task);
		}
	}
	
}
