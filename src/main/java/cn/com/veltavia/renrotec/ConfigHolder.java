/*
 * Final class with no fields, methods or declared constructors, so it cannot be subclassed.
 */
package cn.com.veltavia.renrotec;

public final class ConfigHolder
{
}
