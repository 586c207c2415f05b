/*
 * Holds a phone string and a validate string, each with its own setter and keyed by its own name.
 */
package app.request;

import app.json.FieldName;

import java.io.Serializable;

public final class PhoneValidateRequest implements Serializable{


    /**
     * phone :
     * validate :
     */

    @FieldName("validate")
    private String validate;
    @FieldName("phone")
    private String phone;


    public void setValidate(String validate) {
        this.validate = validate;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
