/*
 * Holds a single shared base URL string for the backend API.
 */
package com.galvovan.urls;

public class Paths {
    public static String BASE_URL = "https://backend-service.example/api/v2/";
}
