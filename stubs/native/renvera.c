/* Stand-in for the device SDK library "renvera" (RENVERA.MNJni's native methods): plain answers, no device. */
#include <jni.h>
