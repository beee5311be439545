/*
 * Plain holder for one contact's id, name and number together with a boolean checked flag; every
 * setter stores its value as given with no checks, so null names or numbers pass through
 * unchanged.
 */
package cn.zalvafen.renrotec.pandora;

public class PandoraConfig
{
    private int contactId;
    private String name;
    private String number;
    private boolean checked;

    public int getContactId()
    {
        return contactId;
    }

    public void setContactId(int contactId)
    {
        this.contactId = contactId;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setChecked(boolean checked)
    {
        this.checked = checked;
    }

    public String getName()
    {
        return name;
    }

    public void setNumber(String number)
    {
        this.number = number;
    }

    public String getNumber()
    {
        return number;
    }

    public boolean isChecked()
    {
        return checked;
    }
}
