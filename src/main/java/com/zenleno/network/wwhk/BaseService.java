/*
 * Empty interface with no members, so implementing it adds no behavior.
 */
package com.zenleno.network.wwhk;

public interface BaseService {
}
