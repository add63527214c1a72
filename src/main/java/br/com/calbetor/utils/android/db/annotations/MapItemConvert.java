package br.com.calbetor.utils.android.db.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Esta anotacao deve ser usada nos campos que terão a conversao para List<Map>
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MapItemConvert {

    /**
     * Optional name for the conversion; it is an empty string when not given.
     */
    String name() default "";
}
