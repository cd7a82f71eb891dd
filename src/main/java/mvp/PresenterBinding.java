/*
 * Kept at runtime and allowed only on types, so reflection can read value, the presenter class,
 * from a screen's class.
 */
package mvp;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The presenter class a screen makes for itself (CommonLotteryDialog reads it). */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface PresenterBinding {
    Class<?> value();
}
