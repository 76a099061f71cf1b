package com.zoho.desk.asap.asap_community.entities

/** A row of DeskCommunityTopic. */
class CommunityTopicEntity : TopicEntity()
