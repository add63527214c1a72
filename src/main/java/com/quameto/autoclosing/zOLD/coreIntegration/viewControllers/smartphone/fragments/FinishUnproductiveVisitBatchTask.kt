package com.quameto.autoclosing.zOLD.coreIntegration.viewControllers.smartphone.fragments

import br.com.calbetor.utils.interfaces.ITask

/**
 * The batch finish's offline task (FinishUnproductiveVisitBatchLocation): FinishUnproductiveVisitBatchResult reads
 * its fragment and hands a failed request on to its onAnyError.
 */
internal abstract class FinishUnproductiveVisitBatchTask(val fragment: UnproductiveVisitFragment) : ITask
