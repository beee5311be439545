// Stands in for afinal's net.tsz.afinal.annotation.view.ViewInject: marks a field of a FinalActivity
// that setContentView fills with the view of the given id.
package net.tsz.afinal.annotation.view;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface ViewInject {
	int id();
}
