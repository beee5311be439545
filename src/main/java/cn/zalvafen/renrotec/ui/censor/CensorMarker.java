/*
 * Empty interface: it declares no methods, constants or supertypes.
 */
package cn.zalvafen.renrotec.ui.censor;

public interface CensorMarker {

}
