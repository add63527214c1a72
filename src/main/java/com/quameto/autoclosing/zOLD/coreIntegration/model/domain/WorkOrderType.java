/*
 * Integer codes 1 to 3 for the kind of work order, grouped in an annotation that is kept only in
 * source.
 */
package com.quameto.autoclosing.zOLD.coreIntegration.model.domain;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 1=Instalação
 * 2=Manutenção
 * 3=Retirada
 */
@Retention (RetentionPolicy.SOURCE)
public @interface WorkOrderType
{
   int INSTALLATION = 1;
   int MAINTENANCE = 2;
   int REMOVAL = 3;
}
