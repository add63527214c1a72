package br.com.calbetor.utils.android.db.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Anotar essa anotacao em variaveis membros faz com que os dados
 * de seus campos sejam salvos.
 *
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface SaveProperty {

	/**<p>PADRAO: false</p>
	 * Indica se a variavel anotada sera serializada. Caso seja true, 
	 * seu tipo deve implementar {@link java.io.Serializable}
	 * */
	boolean serialize() default false;
}
