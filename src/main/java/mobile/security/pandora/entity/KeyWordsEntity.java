/*
 * Entity holding one keyword string on top of BaseEntity.
 */
package mobile.security.pandora.entity;

import mobile.security.common.BaseEntity;

public class KeyWordsEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;
    public String keyword;
}
