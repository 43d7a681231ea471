/*
 * Empty class with no fields or methods. Serializing it yields an empty object.
 */
package com.iot.potelectric.reponsitory.model;

public class ArrayParam {
}
