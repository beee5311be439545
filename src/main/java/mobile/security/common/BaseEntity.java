/*
 * Serializable base type that carries a single public integer id.
 */
package mobile.security.common;

import java.io.Serializable;

public class BaseEntity implements Serializable{
	public int id;

}
