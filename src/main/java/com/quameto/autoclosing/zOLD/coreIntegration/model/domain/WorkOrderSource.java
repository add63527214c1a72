/*
 * Integer codes 1 and 2 for where a work order comes from, grouped in a source-retention
 * annotation.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.domain;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 1=CSO
 * 2=CORE
 */
@Retention (RetentionPolicy.SOURCE)
public @interface WorkOrderSource
{
   int CSO = 1;
   int CORE = 2;
}
