package com.galvovan.models.config;

/**
 * Milk configuration of a company. ConfigDAO only names this type; no screen reads its fields.
 */
public class Configurations {
}
