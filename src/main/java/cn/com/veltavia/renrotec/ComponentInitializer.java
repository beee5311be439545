/*
 * Declares a single callback that is handed the SecretApplication instance.
 */
package cn.com.veltavia.renrotec;

public interface ComponentInitializer
{
  void initializeComponent(SecretApplication app);
}
