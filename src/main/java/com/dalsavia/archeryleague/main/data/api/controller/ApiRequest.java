/*
 * Integer codes for request kinds; ApiController sends READ and CREATE as queue tags.
 */
package com.dalsavia.archeryleague.main.data.api.controller;

public class ApiRequest {
    public static final int LOGIN = 0;
    public static final int READ_ALL = 1;
    public static final int CREATE = 2;
    public static final int READ = 3;
    public static final int UPDATE = 4;
    public static final int DELETE = 5;
}
