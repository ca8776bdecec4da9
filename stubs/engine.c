/*
 * Stand-in for the game engine (native code not in this project): a do-nothing JNI function
 * for every native method of GameRenderer and Game, so that the Java side runs. It draws nothing.
 */
#include <jni.h>

#define RENDERER(name) JNIEXPORT void JNICALL Java_com_velvolix_chwd_onemobile_GameRenderer_##name
#define GAME(name) JNIEXPORT void JNICALL Java_com_velvolix_chwd_onemobile_Game_##name

RENDERER(nativeInit)(JNIEnv *env, jobject self) {}
RENDERER(nativeDestroy)(JNIEnv *env, jobject self) {}
RENDERER(nativeResize)(JNIEnv *env, jclass cls, jint w, jint h) {}
RENDERER(nativeRender)(JNIEnv *env, jclass cls) {}
RENDERER(nativeStart)(JNIEnv *env, jclass cls, jint on3d, jint w, jint h, jint langtype) {}
RENDERER(onKeyboardFinish)(JNIEnv *env, jclass cls) {}
RENDERER(nativeSetLostContext)(JNIEnv *env, jclass cls) {}

GAME(nativeInit)(JNIEnv *env, jclass cls) {}
GAME(Showlogo)(JNIEnv *env, jclass cls) {}
GAME(Update3rdLogin)(JNIEnv *env, jclass cls) {}
