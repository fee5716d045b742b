/*
 * Package-private pair of a float number and an int per.
 */
package com.brimevia.gameservice.service.user.pojo;

public class UserMoneyConfig {

    float number;
    int per;
}
