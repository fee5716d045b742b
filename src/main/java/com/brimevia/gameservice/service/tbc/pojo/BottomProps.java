/*
 * Empty data class with no fields or behaviour.
 */
package com.brimevia.gameservice.service.tbc.pojo;

public class BottomProps {
}
