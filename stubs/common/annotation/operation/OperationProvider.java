// Stand-in for the annotation common.annotation.operation.OperationProvider of a library no
// registry serves (FunnyQuestInfoModel marks its clone() with it); it carries no behaviour.
package common.annotation.operation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target({ElementType.METHOD, ElementType.TYPE})
public @interface OperationProvider {
}
