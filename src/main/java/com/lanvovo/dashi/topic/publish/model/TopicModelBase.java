/*
 * Declares an empty class with no fields or methods.
 */
package com.lanvovo.dashi.topic.publish.model;

public class TopicModelBase {
}
