/*
 * Declares an empty final class in the databinders package, holding no members.
 */
package com.zoho.desk.asap.asap_community.databinders;

public final class CommunityBinderPlaceholder {
}
