package features

/** The revamped-experience feature (announced once). */
class ExperienceRevampFeature
