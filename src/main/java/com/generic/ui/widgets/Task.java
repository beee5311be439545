/*
 * Abstract unit of work; subclasses put their action in execute().
 */
package com.generic.ui.widgets;

public abstract class Task {
    public abstract void execute();
}
