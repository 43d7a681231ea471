/*
 * Holds one phone number as a string for a phone-validation request.
 */
package com.iot.potelectric.reponsitory.model.req;

public class ReqValidatePhone {

     /**
      * 手机号
      */
     String phone;

     public String getPhone() {
          return phone;
     }

     public void setPhone(String phone) {
          this.phone = phone;
     }
}
