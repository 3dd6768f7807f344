/*
 * Declares an empty class with no fields or methods, only the default constructor.
 */
package com.lanrilia.pdf_two.bean;

public class LoginUserBean {

}
