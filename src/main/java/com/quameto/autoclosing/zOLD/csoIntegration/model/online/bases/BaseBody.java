package com.quameto.autoclosing.zOLD.csoIntegration.model.online.bases;

import br.com.calbetor.infra.designpatterns.base.ProjectBodyVO;

/**
 * Classe utilitária para facilitar, porém não obrigar, a criação de novas body nos commands.
 * <br>
 * @see ProjectBodyVO
 * @see BaseRepository
 * @see BaseCommand
 * @see br.com.calbetor.infra.designpatterns.ProjectBaseCommand
 *
 */
public class BaseBody  implements ProjectBodyVO  {
}
