/*
 * Holds the server's answer to an anonymous-name check. UpdateProfileFragment treats only the
 * exact string "False" in IsExist as the name being free.
 */
package com.lormelia.bioethicsethakul.register.responsemodel;

public class CheckAnonymousNameResponseModel {

    private String IsExist;

    public String getIsExist ()
    {
        return IsExist;
    }

    public void setIsExist (String IsExist)
    {
        this.IsExist = IsExist;
    }

    @Override
    public String toString()
    {
        return "CheckAnonymousNameResponseModel [IsExist = "+IsExist+"]";
    }
}
