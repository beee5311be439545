package renrotec;

/**
 *扫描元素
 *
 */
public abstract class AbstractScanItem 
{
}
