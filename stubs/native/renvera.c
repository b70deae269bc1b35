/* Stand-in for the device SDK library "renvera" (RENVERA.MNJni's native methods): plain answers, no device. */
/*
 * One always-reachable device per serial: links succeed at once, config SETs are kept per device (and
 * channel) and GETs answer them over minimal defaults in the JSON shape the app's managers parse, tunnel
 * (JSON-RPC) requests are answered through MNJni.OnEtsTunnel, tasks report their states through MNJni.OnTaskStatus, and no audio or video
 * frame is ever sent. Callbacks run on one worker thread attached to the JVM, in the order they were asked.
 * Builds with: gcc -shared -fPIC -I$JAVA_HOME/include -I$JAVA_HOME/include/linux renvera.c -lpthread
 */
#define _POSIX_C_SOURCE 200809L
#include <jni.h>
#include <pthread.h>
#include <stdarg.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include <dirent.h>

#define MAX_DEVS 64
#define MAX_TASKS 256
#define NAME_LEN 96
#define LOG_CAP (64 * 1024)
#define PTZ_LIMIT 10   /* pan-tilt steps either way from centre */
#define ZOOM_MAX 4     /* the lens's largest multiple */
#define ZOOM_UNIT 2048 /* device zoom units a multiple */

/* ---------------------------------------------------------------- state */

/* MNJni.MNTaskStatusCode.MNTASK_STATUS_CODE_t ordinals */
enum { TS_UNINITIALIZED, TS_READY, TS_CONNECTING, TS_RUNNING, TS_CANCELING, TS_STOPPED, TS_DESTROYED,
       TS_CONNECT_FAILED, TS_DEVICE_OFFLINE, TS_PAUSED, TS_FORBID };
/* MNJni.MNDeviceLinkStatusCode.MNDEVICE_LINK_STATUS_CODE_t ordinals */
enum { LINK_UNEXIST, LINK_LINKING, LINK_LINKED, LINK_FAILED };
/* MNJni.MNSessionCtrlType.MNSESSION_CTRL_TYPE_t ordinals */
enum { SCT_YT, SCT_QUERY_SD_CARD, SCT_PLAYBACK_PLAY, SCT_REAL_PLAY, SCT_VOICE_TALK, SCT_FACE_GROUP_ADD,
       SCT_FACE_GROUP_MODIFY, SCT_FACE_GROUP_DELETE, SCT_FACE_GROUP_GET, SCT_FACE_PERSON_ADD,
       SCT_FACE_PERSON_MODIFY, SCT_FACE_PERSON_DELETE, SCT_FACE_PERSON_GET, SCT_FACE_PERSON_GET_GROUP,
       SCT_FACE_PERSON_DELETE_PIC, SCT_FACE_PERSON_SEARCH };

/* pan/tilt: the head's steps from centre; zoom: the lens multiple (0 before any is set: 1); track: motion tracking */
/* keys: the video passwords the app gave the device's decryptor (InitDeviceCryptorPassword), one a line */
typedef struct { char name[NAME_LEN]; int linked; int upgrade_step; int chans_set; int ch[4]; int pan, tilt; double zoom; int track; char keys[512]; } dev_t_;
/* download: a cloud task configured to download (MCTT_DOWNLOAD) rather than play; ms: the span it fetches */
typedef struct { jlong id; int type; int status; char dev[NAME_LEN]; int download; uint32_t ms; } task_t_;

static pthread_mutex_t g_lock = PTHREAD_MUTEX_INITIALIZER;
static dev_t_ g_devs[MAX_DEVS];
static task_t_ g_tasks[MAX_TASKS];
static jlong g_next_id = 1000;
static int g_logged_in = 0;
static char g_domain[NAME_LEN];
static char g_region[NAME_LEN];
static char g_log[LOG_CAP];
static size_t g_log_len = 0;

static JavaVM *g_vm = NULL;
static jclass g_cls = NULL; /* global ref to RENVERA.MNJni */

/* ---------------------------------------------------------------- small helpers */

typedef struct { char *p; size_t n, cap; } sbuf;

static void sb_add(sbuf *b, const char *s, size_t n)
{
    if (b->n + n + 1 > b->cap) {
        size_t cap = b->cap ? b->cap : 256;
        while (b->n + n + 1 > cap) cap *= 2;
        char *p = realloc(b->p, cap);
        if (!p) return;
        b->p = p;
        b->cap = cap;
    }
    memcpy(b->p + b->n, s, n);
    b->n += n;
    b->p[b->n] = 0;
}

static void sb_puts(sbuf *b, const char *s) { sb_add(b, s, strlen(s)); }

static void sb_printf(sbuf *b, const char *fmt, ...)
{
    char tmp[1024];
    va_list ap;
    va_start(ap, fmt);
    int n = vsnprintf(tmp, sizeof tmp, fmt, ap);
    va_end(ap);
    if (n < 0) return;
    if ((size_t)n < sizeof tmp) { sb_add(b, tmp, (size_t)n); return; }
    char *big = malloc((size_t)n + 1);
    if (!big) return;
    va_start(ap, fmt);
    vsnprintf(big, (size_t)n + 1, fmt, ap);
    va_end(ap);
    sb_add(b, big, (size_t)n);
    free(big);
}

static char *sb_take(sbuf *b)
{
    if (!b->p) return strdup("");
    return b->p;
}

/* Copies a Java string to a malloc'd modified-UTF-8 C string ("" for null). */
static char *jcopy(JNIEnv *env, jstring s)
{
    if (!s) return strdup("");
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    if (!c) return strdup("");
    char *r = strdup(c);
    (*env)->ReleaseStringUTFChars(env, s, c);
    return r ? r : strdup("");
}

static jstring jstr_take(JNIEnv *env, char *s)
{
    jstring r = (*env)->NewStringUTF(env, s ? s : "");
    free(s);
    return r;
}

/* Writes s as a JSON string literal. */
static void sb_json_str(sbuf *b, const char *s)
{
    sb_puts(b, "\"");
    for (; *s; s++) {
        unsigned char c = (unsigned char)*s;
        if (c == '"' || c == '\\') { char e[3] = {'\\', (char)c, 0}; sb_puts(b, e); }
        else if (c < 0x20) sb_printf(b, "\\u%04x", c);
        else sb_add(b, (const char *)&c, 1);
    }
    sb_puts(b, "\"");
}

/* Remembers the VM and the MNJni class (the class of every static native below) for the callbacks. */
static void remember(JNIEnv *env, jclass cls)
{
    pthread_mutex_lock(&g_lock);
    if (!g_vm) (*env)->GetJavaVM(env, &g_vm);
    if (!g_cls && cls) g_cls = (*env)->NewGlobalRef(env, cls);
    pthread_mutex_unlock(&g_lock);
}

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved)
{
    (void)reserved;
    g_vm = vm;
    return JNI_VERSION_1_6;
}

/* ---------------------------------------------------------------- a tiny JSON reader */

static const char *skip_ws(const char *p)
{
    while (*p == ' ' || *p == '\t' || *p == '\n' || *p == '\r') p++;
    return p;
}

/* Returns the end of the JSON value starting at p (after skipping blanks). */
static const char *value_end(const char *p)
{
    p = skip_ws(p);
    if (*p == '"') {
        for (p++; *p && *p != '"'; p++)
            if (*p == '\\' && p[1]) p++;
        return *p ? p + 1 : p;
    }
    if (*p == '{' || *p == '[') {
        int depth = 0;
        for (; *p; p++) {
            if (*p == '"') { p = value_end(p) - 1; continue; }
            if (*p == '{' || *p == '[') depth++;
            else if (*p == '}' || *p == ']') { if (--depth == 0) return p + 1; }
        }
        return p;
    }
    while (*p && *p != ',' && *p != '}' && *p != ']') p++;
    return p;
}

/* Finds key among the members of the object starting at obj; sets *v / *vn to its raw value. */
static int json_get(const char *obj, const char *key, const char **v, size_t *vn)
{
    if (!obj) return 0;
    const char *p = skip_ws(obj);
    if (*p != '{') return 0;
    p++;
    size_t kl = strlen(key);
    for (;;) {
        p = skip_ws(p);
        if (*p != '"') return 0;
        const char *ks = p + 1;
        const char *ke = value_end(p) - 1;
        p = skip_ws(ke + 1);
        if (*p != ':') return 0;
        const char *vs = skip_ws(p + 1);
        const char *ve = value_end(vs);
        if ((size_t)(ke - ks) == kl && strncmp(ks, key, kl) == 0) {
            *v = vs;
            *vn = (size_t)(ve - vs);
            return 1;
        }
        p = skip_ws(ve);
        if (*p != ',') return 0;
        p++;
    }
}

/* The value of key as a malloc'd C string (a JSON string's content, or the raw text otherwise), or NULL. */
static char *json_get_text(const char *obj, const char *key)
{
    const char *v;
    size_t n;
    if (!json_get(obj, key, &v, &n)) return NULL;
    if (n >= 2 && v[0] == '"') { v++; n -= 2; }
    char *r = malloc(n + 1);
    if (!r) return NULL;
    memcpy(r, v, n);
    r[n] = 0;
    return r;
}

/* Calls fn for each element of the JSON array starting at arr. */
static void json_each(const char *arr, void (*fn)(const char *elem, size_t n, void *ctx), void *ctx)
{
    const char *p = skip_ws(arr);
    if (*p != '[') return;
    p = skip_ws(p + 1);
    while (*p && *p != ']') {
        const char *e = value_end(p);
        fn(p, (size_t)(e - p), ctx);
        p = skip_ws(e);
        if (*p == ',') p = skip_ws(p + 1);
        else break;
    }
}

typedef struct { int ch[64]; int n; } chans;

/* An element of a "channel" list: a number, or an object holding "channel" / "Channel". */
static void collect_chan(const char *e, size_t n, void *ctx)
{
    chans *c = ctx;
    if (c->n >= 64) return;
    char *t = malloc(n + 1);
    if (!t) return;
    memcpy(t, e, n);
    t[n] = 0;
    if (t[0] == '{') {
        char *v = json_get_text(t, "channel");
        if (!v) v = json_get_text(t, "Channel");
        if (v) { c->ch[c->n++] = atoi(v); free(v); }
    } else {
        c->ch[c->n++] = atoi(t);
    }
    free(t);
}

/* ---------------------------------------------------------------- callback queue */

enum { CB_ETS_TUNNEL, CB_IDM_LOGIN, CB_TASK_STATUS, CB_BIND, CB_SESSION_CTRL, CB_PIC_DATA, CB_JPG2MP4, CB_DECRYPT };

typedef struct job {
    int kind;
    char *s1, *s2;
    unsigned char *data; /* CB_PIC_DATA bytes (NULL: no picture) */
    int data_len;
    jlong l1, l2;
    int i1, i2, i3;
    float f;
    struct job *next;
} job;

static pthread_mutex_t g_qlock = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t g_qcond = PTHREAD_COND_INITIALIZER;
static job *g_qhead = NULL, *g_qtail = NULL;
static pthread_once_t g_worker_once = PTHREAD_ONCE_INIT;

static void deliver(JNIEnv *env, job *j)
{
    jclass c = g_cls;
    jmethodID m;
    jstring a = NULL, b = NULL;
    jbyteArray arr = NULL;
    switch (j->kind) {
    case CB_ETS_TUNNEL:
        m = (*env)->GetStaticMethodID(env, c, "OnEtsTunnel", "(Ljava/lang/String;Ljava/lang/String;I)V");
        if (!m) break;
        a = (*env)->NewStringUTF(env, j->s1);
        b = (*env)->NewStringUTF(env, j->s2);
        (*env)->CallStaticVoidMethod(env, c, m, a, b, j->i1);
        break;
    case CB_IDM_LOGIN:
        m = (*env)->GetStaticMethodID(env, c, "OnIDMServerLoginStatus", "(I)V");
        if (m) (*env)->CallStaticVoidMethod(env, c, m, j->i1);
        break;
    case CB_TASK_STATUS:
        m = (*env)->GetStaticMethodID(env, c, "OnTaskStatus", "(JJIF)V");
        if (m) (*env)->CallStaticVoidMethod(env, c, m, j->l1, j->l2, j->i1, (jdouble)j->f);
        break;
    case CB_BIND:
        m = (*env)->GetStaticMethodID(env, c, "OnRequestToBindDevice", "(Ljava/lang/String;I)V");
        if (!m) break;
        a = (*env)->NewStringUTF(env, j->s1);
        (*env)->CallStaticVoidMethod(env, c, m, a, j->i1);
        break;
    case CB_SESSION_CTRL:
        m = (*env)->GetStaticMethodID(env, c, "OnSessionCtrl", "(JIILjava/lang/String;I)V");
        if (!m) break;
        a = (*env)->NewStringUTF(env, j->s1);
        (*env)->CallStaticVoidMethod(env, c, m, j->l1, j->i1, j->i2, a, j->i3);
        break;
    case CB_PIC_DATA:
        m = (*env)->GetStaticMethodID(env, c, "OnPicData", "(Ljava/lang/String;II[BILjava/lang/String;)V");
        if (!m) break;
        a = (*env)->NewStringUTF(env, j->s1);
        b = (*env)->NewStringUTF(env, j->s2);
        if (j->data) {
            arr = (*env)->NewByteArray(env, j->data_len);
            if (arr) (*env)->SetByteArrayRegion(env, arr, 0, j->data_len, (const jbyte *)j->data);
        }
        (*env)->CallStaticVoidMethod(env, c, m, a, j->i1, j->i2, arr, j->i3, b);
        break;
    case CB_JPG2MP4:
        m = (*env)->GetStaticMethodID(env, c, "OnJPG2MP4Progress", "(Ljava/lang/String;F)V");
        if (!m) break;
        a = (*env)->NewStringUTF(env, j->s1);
        (*env)->CallStaticVoidMethod(env, c, m, a, (jdouble)j->f);
        break;
    case CB_DECRYPT:
        m = (*env)->GetStaticMethodID(env, c, "OnDecryptStatus", "(JLjava/lang/String;IJLjava/lang/String;I)V");
        if (!m) break;
        a = (*env)->NewStringUTF(env, j->s1);
        b = (*env)->NewStringUTF(env, j->s2);
        (*env)->CallStaticVoidMethod(env, c, m, j->l1, a, 0, (jlong)0, b, j->i1);
        break;
    }
    if ((*env)->ExceptionCheck(env)) {
        (*env)->ExceptionDescribe(env);
        (*env)->ExceptionClear(env);
    }
    if (a) (*env)->DeleteLocalRef(env, a);
    if (b) (*env)->DeleteLocalRef(env, b);
    if (arr) (*env)->DeleteLocalRef(env, arr);
}

static void *worker(void *arg)
{
    (void)arg;
    JNIEnv *env = NULL;
    JavaVMAttachArgs args = {JNI_VERSION_1_6, "renvera-callbacks", NULL};
    if ((*g_vm)->AttachCurrentThreadAsDaemon(g_vm, (void **)&env, &args) != JNI_OK) return NULL;
    for (;;) {
        pthread_mutex_lock(&g_qlock);
        while (!g_qhead) pthread_cond_wait(&g_qcond, &g_qlock);
        job *j = g_qhead;
        g_qhead = j->next;
        if (!g_qhead) g_qtail = NULL;
        pthread_mutex_unlock(&g_qlock);
        if (g_cls) deliver(env, j);
        free(j->s1);
        free(j->s2);
        free(j->data);
        free(j);
    }
    return NULL;
}

static void start_worker(void)
{
    pthread_t t;
    pthread_attr_t at;
    pthread_attr_init(&at);
    pthread_attr_setdetachstate(&at, PTHREAD_CREATE_DETACHED);
    pthread_create(&t, &at, worker, NULL);
    pthread_attr_destroy(&at);
}

/* Queues a callback; takes ownership of j's strings and data. */
static void post(JNIEnv *env, jclass cls, job *j)
{
    remember(env, cls);
    pthread_once(&g_worker_once, start_worker);
    j->next = NULL;
    pthread_mutex_lock(&g_qlock);
    if (g_qtail) g_qtail->next = j; else g_qhead = j;
    g_qtail = j;
    pthread_cond_signal(&g_qcond);
    pthread_mutex_unlock(&g_qlock);
}

static job *new_job(int kind)
{
    job *j = calloc(1, sizeof *j);
    if (j) j->kind = kind;
    return j;
}

static void post_task_status(JNIEnv *env, jclass cls, jlong id, int status, float progress)
{
    job *j = new_job(CB_TASK_STATUS);
    if (!j) return;
    j->l1 = id;
    j->l2 = 0;
    j->i1 = status;
    j->f = progress;
    post(env, cls, j);
}

/* ---------------------------------------------------------------- devices and tasks (call with g_lock held) */

static dev_t_ *find_dev(const char *name, int create)
{
    dev_t_ *free_slot = NULL;
    for (int i = 0; i < MAX_DEVS; i++) {
        if (g_devs[i].name[0] && strcmp(g_devs[i].name, name) == 0) return &g_devs[i];
        if (!g_devs[i].name[0] && !free_slot) free_slot = &g_devs[i];
    }
    if (!create || !free_slot || !name[0]) return NULL;
    memset(free_slot, 0, sizeof *free_slot);
    snprintf(free_slot->name, NAME_LEN, "%s", name);
    return free_slot;
}

static task_t_ *find_task(jlong id)
{
    for (int i = 0; i < MAX_TASKS; i++)
        if (g_tasks[i].id == id && id != 0) return &g_tasks[i];
    return NULL;
}

static jlong new_task(int type, const char *dev, int status)
{
    for (int i = 0; i < MAX_TASKS; i++) {
        if (g_tasks[i].id == 0) {
            g_tasks[i].id = g_next_id++;
            g_tasks[i].type = type;
            g_tasks[i].status = status;
            snprintf(g_tasks[i].dev, NAME_LEN, "%s", dev ? dev : "");
            return g_tasks[i].id;
        }
    }
    return 0;
}

static void set_task_dev(jlong id, JNIEnv *env, jstring dev)
{
    char *d = jcopy(env, dev);
    pthread_mutex_lock(&g_lock);
    task_t_ *t = find_task(id);
    if (t) snprintf(t->dev, NAME_LEN, "%s", d);
    pthread_mutex_unlock(&g_lock);
    free(d);
}

/* Sets a task's status and reports it; returns 0, or -1 for an unknown task. */
static jint move_task(JNIEnv *env, jclass cls, jlong id, int status)
{
    pthread_mutex_lock(&g_lock);
    task_t_ *t = find_task(id);
    if (t) t->status = status;
    pthread_mutex_unlock(&g_lock);
    if (!t) return -1;
    post_task_status(env, cls, id, status, 0.0f);
    return 0;
}

/* Reads the int nValue of one of MNJni's small wrapper objects (MNTaskType, MNSessionCtrlType ...). */
static int wrapped_value(JNIEnv *env, jobject o)
{
    if (!o) return -1;
    jclass c = (*env)->GetObjectClass(env, o);
    jfieldID f = (*env)->GetFieldID(env, c, "nValue", "I");
    (*env)->DeleteLocalRef(env, c);
    if (!f) { (*env)->ExceptionClear(env); return -1; }
    return (*env)->GetIntField(env, o, f);
}

/* ---------------------------------------------------------------- what each device keeps */

/*
 * Per serial, config request and channel (-1: the device itself), the members set so far: a SET merges its
 * params in, a GET answers the request's defaults with them. Tests give a device its state (battery, signal)
 * through RENVERA.DeviceState.set, the cloud stand-in hands it the codes it issued the same way.
 */
#define MAX_KEPT 2048
typedef struct { char dev[NAME_LEN]; char req[64]; int ch; char *cfg; } kept_t_;
static kept_t_ g_kept[MAX_KEPT];

/* The kept members of (dev, req, ch); a new empty slot when create. Call with g_lock held. */
static kept_t_ *kept_find(const char *dev, const char *req, int ch, int create)
{
    kept_t_ *free_slot = NULL;
    for (int i = 0; i < MAX_KEPT; i++) {
        kept_t_ *k = &g_kept[i];
        if (k->cfg && k->ch == ch && strcmp(k->dev, dev) == 0 && strcmp(k->req, req) == 0) return k;
        if (!k->cfg && !free_slot) free_slot = k;
    }
    if (!create || !free_slot || !dev[0]) return NULL;
    snprintf(free_slot->dev, NAME_LEN, "%s", dev);
    snprintf(free_slot->req, sizeof free_slot->req, "%s", req);
    free_slot->ch = ch;
    free_slot->cfg = strdup("{}");
    return free_slot->cfg ? free_slot : NULL;
}

/* Calls fn for each member of the JSON object at obj: its key (without quotes) and raw value. */
static void json_members(const char *obj, void (*fn)(const char *k, size_t kn, const char *v, size_t vn, void *ctx),
                         void *ctx)
{
    const char *p = skip_ws(obj);
    if (*p != '{') return;
    p = skip_ws(p + 1);
    while (*p == '"') {
        const char *ke = value_end(p);
        const char *c = skip_ws(ke);
        if (*c != ':') return;
        const char *vs = skip_ws(c + 1);
        const char *ve = value_end(vs);
        fn(p + 1, (size_t)(ke - p - 2), vs, (size_t)(ve - vs), ctx);
        p = skip_ws(ve);
        if (*p != ',') return;
        p = skip_ws(p + 1);
    }
}

typedef struct { sbuf *b; const char *other; int skip_chan; int n; } merge_ctx;

static int is_chan_key(const char *k, size_t kn)
{
    return kn == 7 && (strncmp(k, "channel", 7) == 0 || strncmp(k, "Channel", 7) == 0);
}

static void merge_put(merge_ctx *m, const char *k, size_t kn, const char *v, size_t vn)
{
    sb_puts(m->b, m->n++ ? ",\"" : "\"");
    sb_add(m->b, k, kn);
    sb_puts(m->b, "\":");
    sb_add(m->b, v, vn);
}

/* A member of the base: the added object's value of the same key wins. */
static void merge_base(const char *k, size_t kn, const char *v, size_t vn, void *ctx)
{
    merge_ctx *m = ctx;
    char key[128];
    snprintf(key, sizeof key, "%.*s", (int)kn, k);
    const char *ov;
    size_t on;
    if (!(m->skip_chan && is_chan_key(k, kn)) && json_get(m->other, key, &ov, &on)) merge_put(m, k, kn, ov, on);
    else merge_put(m, k, kn, v, vn);
}

/* A member of the added object that the base lacks. */
static void merge_new(const char *k, size_t kn, const char *v, size_t vn, void *ctx)
{
    merge_ctx *m = ctx;
    char key[128];
    snprintf(key, sizeof key, "%.*s", (int)kn, k);
    const char *ov;
    size_t on;
    if ((m->skip_chan && is_chan_key(k, kn)) || json_get(m->other, key, &ov, &on)) return;
    merge_put(m, k, kn, v, vn);
}

/* base's members with add's laid over them (add's channel keys left out when skip_chan); malloc'd. */
static char *json_merge(const char *base, const char *add, int skip_chan)
{
    sbuf b = {0};
    sb_puts(&b, "{");
    merge_ctx m = {&b, add, skip_chan, 0};
    json_members(base, merge_base, &m);
    m.other = base;
    json_members(add, merge_new, &m);
    sb_puts(&b, "}");
    return sb_take(&b);
}

/* Merges params into what (dev, req, ch) keeps. Call with g_lock held. */
static void kept_set(const char *dev, const char *req, int ch, const char *params, int skip_chan)
{
    kept_t_ *k = kept_find(dev, req, ch, 1);
    if (!k || *skip_ws(params) != '{') return;
    char *m = json_merge(k->cfg, params, skip_chan);
    free(k->cfg);
    k->cfg = m;
}

/* The defaults of (dev, req, ch) with what it keeps laid over them; malloc'd. */
static char *kept_get(const char *dev, const char *req, int ch, const char *def)
{
    pthread_mutex_lock(&g_lock);
    kept_t_ *k = kept_find(dev, req, ch, 0);
    char *r = json_merge(def, k ? k->cfg : "{}", 0);
    pthread_mutex_unlock(&g_lock);
    return r;
}

typedef struct { const char *dev, *req; } keep_ctx;

/* A SET's per-channel element: {"channel":c, ...members} or {"channel":c,"params":{...}}. */
static void keep_chan(const char *e, size_t n, void *ctx)
{
    keep_ctx *k = ctx;
    char *t = malloc(n + 1);
    if (!t) return;
    memcpy(t, e, n);
    t[n] = 0;
    char *c = json_get_text(t, "channel");
    if (!c) c = json_get_text(t, "Channel");
    const char *p;
    size_t pn;
    if (c) {
        if (json_get(t, "params", &p, &pn) && *p == '{') {
            char *inner = malloc(pn + 1);
            if (inner) { memcpy(inner, p, pn); inner[pn] = 0; kept_set(k->dev, k->req, atoi(c), inner, 1); free(inner); }
        } else {
            kept_set(k->dev, k->req, atoi(c), t, 1);
        }
    }
    free(c);
    free(t);
}

/*
 * One switch the device answers under two names: the alarm linkage's AudioEnable is the alert mode's SirenEnable;
 * the manual alert is set as "state" and read as "State"; the tunnel's MNAlarmCloudRecord[0].Enable is the alarm
 * cloud record's MNAlarmCloudRecord.
 */
static const char *const g_same[][4] = {
    {"RequestAlarmAsossiatedConfig", "AudioEnable", "RequestAlertModeConfig", "SirenEnable"},
    {"RequestAlertModeStateConfig", "state", "RequestAlertModeStateConfig", "State"},
    {"rpc:MNAlarmCloudRecord", "Enable", "RequestMNAlarmCloudRecord", "MNAlarmCloudRecord"},
};

/* Keeps {"name": v} under (dev, req). Call with g_lock held. */
static void kept_member(const char *dev, const char *req, const char *name, const char *v, size_t n)
{
    sbuf b = {0};
    sb_printf(&b, "{\"%s\":%.*s}", name, (int)n, v);
    char *o = sb_take(&b);
    if (o) kept_set(dev, req, -1, o, 0);
    free(o);
}

/* The alert mode's lights are set as objects ("WhiteLight":{"Enable","LightMode"}) and read as flat members. */
static const char *const g_flat[][4] = {
    {"RequestAlertModeConfig", "WhiteLight", "Enable", "WhiteLightEnable"},
    {"RequestAlertModeConfig", "WhiteLight", "LightMode", "WhiteLightMode"},
    {"RequestAlertModeConfig", "RedBlueLight", "Enable", "RedBlueLightEnable"},
    {"RequestAlertModeConfig", "RedBlueLight", "LightMode", "RedBlueLightMode"},
};

/* A SET of one side's member is kept on the other side too. Call with g_lock held. */
static void kept_same(const char *dev, const char *req, const char *params)
{
    for (size_t i = 0; i < sizeof g_flat / sizeof g_flat[0]; i++) {
        const char *o, *v;
        size_t on, n;
        if (strcmp(req, g_flat[i][0]) != 0 || !json_get(params, g_flat[i][1], &o, &on) || !json_get(o, g_flat[i][2], &v, &n))
            continue;
        kept_member(dev, req, g_flat[i][3], v, n);
    }
    for (size_t i = 0; i < sizeof g_same / sizeof g_same[0]; i++) {
        for (int s = 0; s < 4; s += 2) {
            const char *v;
            size_t n;
            if (strcmp(req, g_same[i][s]) != 0 || !json_get(params, g_same[i][s + 1], &v, &n)) continue;
            kept_member(dev, g_same[i][2 - s], g_same[i][3 - s], v, n);
        }
    }
}

/* Keeps a SET's params (an object for the device, a list per channel); a GET keeps nothing. */
static void kept_take(const char *dev, const char *req, const char *body)
{
    char *method = json_get_text(body, "method");
    int is_set = method && strstr(method, "set") != NULL;
    free(method);
    const char *v;
    size_t n;
    if (!is_set || !json_get(body, "params", &v, &n)) return;
    char *params = malloc(n + 1);
    if (!params) return;
    memcpy(params, v, n);
    params[n] = 0;
    pthread_mutex_lock(&g_lock);
    if (*params == '[') {
        keep_ctx k = {dev, req};
        json_each(params, keep_chan, &k);
    } else {
        kept_set(dev, req, -1, params, 0);
        kept_same(dev, req, params);
    }
    pthread_mutex_unlock(&g_lock);
    free(params);
}

/* A test or the cloud stand-in gives a device state: json's members are laid over what (dev, name) keeps. */
JNIEXPORT void JNICALL Java_RENVERA_DeviceState_set(JNIEnv *env, jclass cls, jstring dev, jstring name, jstring json)
{
    (void)cls;
    char *d = jcopy(env, dev), *n = jcopy(env, name), *j = jcopy(env, json);
    pthread_mutex_lock(&g_lock);
    kept_set(d, n, -1, j, 0);
    pthread_mutex_unlock(&g_lock);
    free(d);
    free(n);
    free(j);
}

/* What (dev, name) keeps, "{}" when nothing. */
JNIEXPORT jstring JNICALL Java_RENVERA_DeviceState_get(JNIEnv *env, jclass cls, jstring dev, jstring name)
{
    (void)cls;
    char *d = jcopy(env, dev), *n = jcopy(env, name);
    char *r = kept_get(d, n, -1, "{}");
    free(d);
    free(n);
    return jstr_take(env, r);
}

/* ---------------------------------------------------------------- config answers */

/* One week of schedules: 7 days, each open all day. */
#define WEEK(day) "[" day "," day "," day "," day "," day "," day "," day "]"
#define ALL_DAY "[{\"Enable\":true,\"StartTime\":\"00:00\",\"EndTime\":\"24:00\",\"RecordType\":0}]"

/*
 * Answers a config request {"method":"getConfig"|"setConfig", "channel":[...], "params":...}:
 *  - a GET answers {"result":true,"params":<cfg>}, or per channel for an NVR
 *    {"result":true,"params":[{"channel":c,"result":true,"params":<cfg>},...]};
 *  - a SET answers {"result":true}, or per channel {"result":true,"params":[{"channel":c,"result":true},...]}.
 */
static char *config_answer(const char *body, const char *cfg)
{
    sbuf b = {0};
    char *method = json_get_text(body, "method");
    int is_set = method && strstr(method, "set") != NULL;
    free(method);
    const char *v;
    size_t n;
    chans c = {{0}, 0};
    if (is_set) {
        if (json_get(body, "params", &v, &n) && *v == '[') {
            json_each(v, collect_chan, &c);
            sb_puts(&b, "{\"result\":true,\"params\":[");
            for (int i = 0; i < c.n; i++)
                sb_printf(&b, "%s{\"channel\":%d,\"result\":true}", i ? "," : "", c.ch[i]);
            sb_puts(&b, "]}");
        } else {
            sb_puts(&b, "{\"result\":true}");
        }
    } else if (json_get(body, "channel", &v, &n) && *v == '[') {
        json_each(v, collect_chan, &c);
        sb_puts(&b, "{\"result\":true,\"params\":[");
        for (int i = 0; i < c.n; i++)
            sb_printf(&b, "%s{\"channel\":%d,\"result\":true,\"params\":%s}", i ? "," : "", c.ch[i], cfg);
        sb_puts(&b, "]}");
    } else {
        sb_printf(&b, "{\"result\":true,\"params\":%s}", cfg);
    }
    return sb_take(&b);
}

static void nvr_copy(const char *dev, int ch[4]);

/* Keeps a SET's params under (dev, req); a GET answers the defaults cfg with what dev keeps (per channel for an NVR). */
static jstring answer(JNIEnv *env, jstring dev, const char *req, jstring body, const char *cfg)
{
    char *s = jcopy(env, body), *d = jcopy(env, dev);
    kept_take(d, req, s);
    char *method = json_get_text(s, "method");
    int is_set = method && strstr(method, "set") != NULL;
    free(method);
    const char *v;
    size_t n;
    char *r;
    if (!is_set && json_get(s, "channel", &v, &n) && *v == '[') {
        chans c = {{0}, 0};
        json_each(v, collect_chan, &c);
        int cams[4];
        nvr_copy(d, cams);
        sbuf b = {0};
        sb_puts(&b, "{\"result\":true,\"params\":[");
        for (int i = 0; i < c.n; i++) {
            /* an NVR channel without a camera has no settings to read */
            if (c.ch[i] >= 0 && c.ch[i] < 4 && cams[c.ch[i]] < 0) {
                sb_printf(&b, "%s{\"channel\":%d,\"result\":false}", i ? "," : "", c.ch[i]);
                continue;
            }
            char *k = kept_get(d, req, c.ch[i], cfg);
            sb_printf(&b, "%s{\"channel\":%d,\"result\":true,\"params\":", i ? "," : "", c.ch[i]);
            sb_puts(&b, k);
            sb_puts(&b, "}");
            free(k);
        }
        sb_puts(&b, "]}");
        r = sb_take(&b);
    } else {
        char *k = kept_get(d, req, -1, cfg);
        r = config_answer(s, k);
        free(k);
    }
    free(d);
    free(s);
    return jstr_take(env, r);
}

#define CONFIG_REQUEST(name, cfg)                                                                       \
    JNIEXPORT jstring JNICALL Java_RENVERA_MNJni_##name(JNIEnv *env, jclass cls, jstring dev, jstring body, \
                                                         jint timeout)                                  \
    {                                                                                                   \
        (void)cls; (void)timeout;                                                                       \
        return answer(env, dev, #name, body, cfg);                                                      \
    }

CONFIG_REQUEST(RequestSound, "{\"SilentMode\":false,\"VoiceEnable\":true}")
CONFIG_REQUEST(RequestLowPowerWorkMode, "{\"WorkMode\":0}")
CONFIG_REQUEST(RequestGraphicsModeConfig, "{\"Type\":\"Auto\"}")
CONFIG_REQUEST(RequestOSDControl, "{}")
CONFIG_REQUEST(RequestFaceDetect, "{\"FaceDetection\":false}")
CONFIG_REQUEST(RequestNetLight, "{\"NetLight\":true}")
CONFIG_REQUEST(RequestWorkModel, "{\"channel\":0,\"iModelType\":0,\"Sensitive\":1,\"VidRecSpSnds\":0,\"VidDuration\":5,"
                                 "\"WeekPlan\":[{\"SpanCount\":0,\"DaysSchedule\":[]},{\"SpanCount\":0,\"DaysSchedule\":[]},"
                                 "{\"SpanCount\":0,\"DaysSchedule\":[]},{\"SpanCount\":0,\"DaysSchedule\":[]},{\"SpanCount\":0,\"DaysSchedule\":[]},"
                                 "{\"SpanCount\":0,\"DaysSchedule\":[]},{\"SpanCount\":0,\"DaysSchedule\":[]}]}")
CONFIG_REQUEST(RequestAlarmAsossiatedConfig,
               "{\"AudioEnable\":false,\"WhiteLightFlash\":false,\"PoliceLight\":false,\"PlayCount\":1,"
               "\"LightSeconds\":60,\"LightType\":0,\"ManualAlert\":false,"
               "\"TimerModel\":{\"TimeSchedule\":[{\"StartTime\":\"00:00\",\"EndTime\":\"24:00\"}]}}")
CONFIG_REQUEST(RequestAlertModeStateConfig, "{\"State\":false}")
CONFIG_REQUEST(RequesAlarmShiftConfig, "{\"Enable\":false,\"AlarmType\":17,\"AlarmSubType\":1,\"Sensitive\":100}")
CONFIG_REQUEST(RequestAlarmAudioConfig, "{\"AudioName\":[\"Alarm 1\",\"Alarm 2\",\"Alarm 3\"],\"Index\":0}")
CONFIG_REQUEST(RequestAudioCaptureConfig, "{\"Mode\":0,\"Enable\":true,\"Volume\":5}")
CONFIG_REQUEST(RequestDetectRegionConfig, "{\"Enable\":false,\"Region\":[]}")
CONFIG_REQUEST(RequestAudioOutputVolume, "{\"AudioOutputVolume\":50}")
CONFIG_REQUEST(RequestHumenShapeDetect, "{\"HumenShapeDetect\":false}")
CONFIG_REQUEST(RequestHumenShapeBox, "{\"HumenShapeBox\":false}")
CONFIG_REQUEST(RequestBlineDetect, "{\"BlineDetect\":false}")
CONFIG_REQUEST(RequestLanguageConfig, "{\"Language\":\"English\"}")
CONFIG_REQUEST(RequestLightCompensationConfig, "{\"LightEnable\":false,\"LightSensitive\":50}")
CONFIG_REQUEST(RequestLocalesConfig, "{\"DSTEnable\":false}")
CONFIG_REQUEST(RequestMotionDetect, "{\"MotionDetect\":true,\"Sensitivity\":50}")
CONFIG_REQUEST(RequestAlertModeConfig,
               "{\"WhiteLightEnable\":false,\"WhiteLightMode\":\"\",\"AlertEnable\":false,\"AlertCondition\":[],"
               "\"TimeSchedule\":" WEEK(ALL_DAY) ",\"SirenEnable\":false,\"RedBlueLightEnable\":false,"
               "\"RedBlueLightMode\":\"\",\"SirenInfo\":{\"SirenSec\":10,\"FileID\":\"\",\"FileType\":\"\",\"Url\":\"\"},"
               "\"AlertTime\":10}")
CONFIG_REQUEST(RequestTFRecordMode, "{\"RecordMode\":1}")
CONFIG_REQUEST(RequestTFRecordPlanConfig, "{\"TimeSchedule\":" WEEK(ALL_DAY) "}")
CONFIG_REQUEST(RequestTFRecordChangeConfig, "{\"Stream\":0}")
CONFIG_REQUEST(RequestVideoInOptions, "{\"DayNightColor\":0,\"Flip\":false,\"Mirror\":false,\"Fps\":15,\"VideoMode\":1}")
CONFIG_REQUEST(RequestSmartLightModel, "{}")
CONFIG_REQUEST(RequestSmartLightControl,
               "{\"Brightness\":50,\"ColorTemp\":50,\"ForceLightEnable\":false,\"ForceRedBlueLightEnable\":false}")
CONFIG_REQUEST(RequestNVRIPCInfo, "{\"Name\":\"IPC\",\"OnLine\":true,\"LinkQuality\":100}")
CONFIG_REQUEST(RequestNTPConfig, "{\"TimeZone\":0}")
CONFIG_REQUEST(RequestExternAlarmConfig, "{\"ExternAlarm\":false}")
CONFIG_REQUEST(RequestMNAlarmCloudRecord, "{\"MNAlarmCloudRecord\":false,\"RecordTime\":10}")
CONFIG_REQUEST(RequestWakeAlarmConfig, "{}")
CONFIG_REQUEST(RequestPIRAlarmConfig, "{\"PIRAlarm\":false}")
CONFIG_REQUEST(SetSmartManualWarnConfig, "{}")
CONFIG_REQUEST(SetTFStorageFormatting, "{}")
CONFIG_REQUEST(RequestAlarmRecord, "{\"RecordMode\":0}")

/* The raw JSON value of key in obj, or dflt; malloc'd. */
static char *json_raw(const char *obj, const char *key, const char *dflt)
{
    const char *v;
    size_t n;
    if (!json_get(obj, key, &v, &n)) return strdup(dflt);
    char *r = malloc(n + 1);
    if (!r) return strdup(dflt);
    memcpy(r, v, n);
    r[n] = 0;
    return r;
}

/*
 * Video encryption. A SET is checked first: CheckType 0 against the code the cloud issued for the device
 * (kept as "EncryptionCode" {"Code":..}, spent when used), 1 against the password the device keeps; a wrong
 * code is refused with code 423, a wrong password with 425. Enable and Hint are what a GET answers; the
 * password is kept apart.
 */
JNIEXPORT jstring JNICALL Java_RENVERA_MNJni_RequestVideoEncryptionConfig(JNIEnv *env, jclass cls, jstring dev,
                                                                           jstring body, jint timeout)
{
    (void)cls; (void)timeout;
    char *s = jcopy(env, body), *d = jcopy(env, dev);
    char *method = json_get_text(s, "method");
    int is_set = method && strstr(method, "set") != NULL;
    free(method);
    const char *p;
    size_t pn;
    char *r;
    if (is_set && json_get(s, "params", &p, &pn)) {
        char *type = json_get_text(p, "CheckType"), *code = json_get_text(p, "CheckCode");
        int by_pass = type && atoi(type) == 1;
        char *k = kept_get(d, by_pass ? "VideoEncryptionPass" : "EncryptionCode", -1, "{}");
        char *want = json_get_text(k, by_pass ? "Pass" : "Code");
        if (want && *want && code && strcmp(want, code) == 0) {
            char *en = json_raw(p, "Enable", "false"), *hint = json_raw(p, "Hint", "\"\""), *pass = json_raw(p, "Pass", "\"\"");
            sbuf cfg = {0}, pw = {0};
            sb_printf(&cfg, "{\"Enable\":%s,\"Hint\":%s}", en, hint);
            sb_printf(&pw, "{\"Pass\":%s}", pass);
            pthread_mutex_lock(&g_lock);
            kept_set(d, "RequestVideoEncryptionConfig", -1, cfg.p ? cfg.p : "{}", 0);
            kept_set(d, "VideoEncryptionPass", -1, pw.p ? pw.p : "{}", 0);
            if (!by_pass) kept_set(d, "EncryptionCode", -1, "{\"Code\":\"\"}", 0);
            pthread_mutex_unlock(&g_lock);
            free(cfg.p);
            free(pw.p);
            free(en);
            free(hint);
            free(pass);
            r = strdup("{\"result\":true}");
        } else {
            r = strdup(by_pass ? "{\"result\":false,\"code\":425}" : "{\"result\":false,\"code\":423}");
        }
        free(want);
        free(k);
        free(type);
        free(code);
    } else {
        char *k = kept_get(d, "RequestVideoEncryptionConfig", -1, "{\"Enable\":false,\"Hint\":\"\"}");
        r = config_answer(s, k);
        free(k);
    }
    free(d);
    free(s);
    return jstr_take(env, r);
}

/* Motion tracking (the cruise switch): setConfig's params.MotionTrack is kept per device; getConfig answers it. */
JNIEXPORT jstring JNICALL Java_RENVERA_MNJni_RequestMotionTrackConfig(JNIEnv *env, jclass cls, jstring dev,
                                                                       jstring body, jint timeout)
{
    (void)cls; (void)timeout;
    char *n = jcopy(env, dev), *s = jcopy(env, body);
    const char *p;
    size_t pn;
    char *on = json_get(s, "params", &p, &pn) ? json_get_text(p, "MotionTrack") : NULL;
    pthread_mutex_lock(&g_lock);
    dev_t_ *d = find_dev(n, 1);
    if (d && on) d->track = strcmp(on, "true") == 0;
    int track = d && d->track;
    pthread_mutex_unlock(&g_lock);
    char *r = config_answer(s, track ? "{\"MotionTrack\":true}" : "{\"MotionTrack\":false}");
    free(on);
    free(n);
    free(s);
    return jstr_take(env, r);
}

/* The alarm plan answers the alarm type asked for, with a schedule open all week. */
JNIEXPORT jstring JNICALL Java_RENVERA_MNJni_RequestAlarmPlanConfig(JNIEnv *env, jclass cls, jstring dev,
                                                                     jstring body, jint timeout)
{
    (void)cls; (void)dev; (void)timeout;
    char *s = jcopy(env, body);
    const char *p;
    size_t n;
    char *type = NULL, *sub = NULL;
    if (json_get(s, "params", &p, &n)) {
        type = json_get_text(p, "AlarmType");
        const char *v;
        size_t vn;
        if (json_get(p, "AlarmSubType", &v, &vn)) {
            sub = malloc(vn + 1);
            if (sub) { memcpy(sub, v, vn); sub[vn] = 0; }
        }
    }
    sbuf cfg = {0};
    sb_printf(&cfg, "{\"AlarmType\":%s,\"AlarmSubType\":%s,\"TimeSchedule\":" WEEK(ALL_DAY) "}",
              type ? type : "0", sub ? sub : "[]");
    char *r = config_answer(s, cfg.p ? cfg.p : "{}");
    free(cfg.p);
    free(type);
    free(sub);
    free(s);
    return jstr_take(env, r);
}

/* ---------------------------------------------------------------- tunnel (JSON-RPC) answers */

static const struct { const char *name; const char *table; } k_tables[] = {
    {"MNAlarmCloudRecord", "[{\"Enable\":false}]"},
    {"MNAlarmCloudPic", "[{\"Enable\":false}]"},
    {"NTP", "{\"Enable\":true,\"TimeZone\":0}"},
    {"Language", "\"English\""},
    {"Locales", "{\"DSTEnable\":false}"},
    {"Record", "[{\"TimeSection\":[]}]"},
    {"VideoInOptions", "[{\"Flip\":false,\"Mirror\":false,\"DayNightColor\":0}]"},
    {"AudioOutputVolume", "[50]"},
    {"Pirs", "[{\"Enable\":false}]"},
    {"AcoustoopticMode", "{\"Mode\":0,\"AlertLink\":{\"WhiteLightFlash\":0,\"Siren\":0,\"PoliceLight\":0}}"},
    {"NetLight", "{\"Enable\":true}"},
    {"VideoStandard", "\"PAL\""},
    {"MotionPushLevel", "{\"Enable\":true,\"Sensitivity\":3}"},
    {"VideoInOptions[0]", "{\"Flip\":false,\"Mirror\":false,\"DayNightColor\":0}"},
    {"VideoInOptions[0].DayNightColor", "0"},
};

/* The "table" of configManager.getConfig: a known config, false for a single setting ("A.B", "A[0].B"). */
static const char *config_table(const char *name)
{
    for (size_t i = 0; i < sizeof k_tables / sizeof k_tables[0]; i++)
        if (strcmp(k_tables[i].name, name) == 0) return k_tables[i].table;
    return strpbrk(name, ".[") ? "false" : "{}";
}

/*
 * configManager.setConfig of one member ("A[0].B", "A.B") is kept under "rpc:A" (a g_same switch on its other side
 * too); configManager.getConfig "A" answers the table with what is kept laid over its first object.
 */
static void rpc_keep(const char *dev, const char *name, const char *params)
{
    const char *dot = strrchr(name, '.'), *br = strchr(name, '['), *v;
    size_t n;
    if (!dot || (br && br < dot && strncmp(br, "[0]", 3) != 0) || !json_get(params, "table", &v, &n)) return;
    char req[64];
    snprintf(req, sizeof req, "rpc:%.*s", (int)strcspn(name, ".["), name);
    pthread_mutex_lock(&g_lock);
    kept_member(dev, req, dot + 1, v, n);
    kept_t_ *k = kept_find(dev, req, -1, 0);
    if (k) kept_same(dev, req, k->cfg);
    pthread_mutex_unlock(&g_lock);
}

static char *rpc_table(const char *dev, const char *name)
{
    const char *t = config_table(name), *obj = skip_ws(t);
    if (*obj == '[') obj = skip_ws(obj + 1);
    if (*obj != '{') return strdup(t);
    const char *end = value_end(obj);
    char req[64], *base = malloc((size_t)(end - obj) + 1);
    if (!base) return strdup(t);
    memcpy(base, obj, (size_t)(end - obj));
    base[end - obj] = 0;
    snprintf(req, sizeof req, "rpc:%s", name);
    char *m = kept_get(dev, req, -1, base);
    sbuf b = {0};
    sb_printf(&b, "%.*s%s%s", (int)(obj - t), t, m ? m : base, end);
    free(m);
    free(base);
    return sb_take(&b);
}

/*
 * An NVR's four channels, kept per NVR serial: the camera ("IPC<n>") on each, -1 when free; cameras on the first
 * three at first. netApp.wirelessPair "Start" pairs the camera at hand to the first free channel (0 when none is
 * free), RemoteDeviceManager.erase frees the camera's channel, RemoteDeviceManager.changeDeviceChannel moves it to
 * newChannel (the camera there, if any, takes its old one). Call with g_lock held.
 */
static int *nvr_chans(const char *dev)
{
    dev_t_ *d = find_dev(dev, 1);
    if (!d) return NULL;
    if (!d->chans_set) { d->ch[0] = 0; d->ch[1] = 1; d->ch[2] = 2; d->ch[3] = -1; d->chans_set = 1; }
    return d->ch;
}

static void nvr_copy(const char *dev, int ch[4])
{
    pthread_mutex_lock(&g_lock);
    int *c = nvr_chans(dev);
    for (int k = 0; k < 4; k++) ch[k] = c ? c[k] : (k < 3 ? k : -1);
    pthread_mutex_unlock(&g_lock);
}

static int nvr_find(const int *ch, const char *ipc)
{
    for (int k = 0; ipc && strncmp(ipc, "IPC", 3) == 0 && k < 4; k++) if (ch[k] == atoi(ipc + 3)) return k;
    return -1;
}

static int nvr_pair(const char *dev)
{
    pthread_mutex_lock(&g_lock);
    int *ch = nvr_chans(dev), r = 0, top = -1;
    for (int k = 0; ch && k < 4; k++) if (ch[k] > top) top = ch[k];
    for (int k = 0; ch && k < 4 && !r; k++) if (ch[k] < 0) { ch[k] = top + 1; r = 1; }
    pthread_mutex_unlock(&g_lock);
    return r;
}

static void nvr_move(const char *dev, const char *method, const char *params)
{
    char *ipc = json_get_text(params, strcmp(method, "RemoteDeviceManager.erase") == 0 ? "deviceID" : "device");
    char *to = json_get_text(params, "newChannel");
    pthread_mutex_lock(&g_lock);
    int *ch = nvr_chans(dev), k = ch ? nvr_find(ch, ipc) : -1, m = to ? atoi(to) : -1;
    if (k >= 0 && !to) ch[k] = -1;
    if (k >= 0 && m >= 0 && m < 4) { int t = ch[m]; ch[m] = ch[k]; ch[k] = t; }
    pthread_mutex_unlock(&g_lock);
    free(ipc);
    free(to);
}

/*
 * After FirmwareUpgradeRequest each poll (GetUpgradeState, or the tunnel's upgrader.getState) moves the upgrade on:
 * Preparing, Downloading 50%, Upgrading 50%, Upgrading 100%, then Succeeded; from Upgrading 100% on the device runs
 * the file it was given (kept as "Firmware" {"Url":..}, which the cloud reads its version by). Without a request the
 * device reports no upgrade ("Invalid"). Answers the step polled.
 */
static const char *const upgrade_states[] = {"Invalid", "Preparing", "Downloading", "Upgrading", "Upgrading", "Succeeded"};
static const int upgrade_progress[] = {0, 0, 50, 50, 100, 100};

static int upgrade_poll(const char *dev)
{
    pthread_mutex_lock(&g_lock);
    dev_t_ *x = find_dev(dev, 0);
    int step = x ? x->upgrade_step : 0;
    if (x && step > 0 && step < 5) x->upgrade_step++;
    kept_t_ *k = x && step == 4 ? kept_find(dev, "FirmwarePending", -1, 0) : NULL;
    if (k) kept_set(dev, "Firmware", -1, k->cfg, 0);
    pthread_mutex_unlock(&g_lock);
    return step;
}

typedef struct { sbuf *b; const char *dev; } rpc_ctx;

static void rpc_answer(sbuf *b, const char *dev, const char *req, size_t len);

static void rpc_each(const char *e, size_t n, void *ctx)
{
    rpc_ctx *c = ctx;
    if (c->b->n && c->b->p[c->b->n - 1] != '[') sb_puts(c->b, ",");
    rpc_answer(c->b, c->dev, e, n);
}

/* Answers one JSON-RPC request {"id":..,"method":..,"params":..} to dev: result true, with the shape its method reads. */
static void rpc_answer(sbuf *b, const char *dev, const char *req, size_t len)
{
    char *r = malloc(len + 1);
    if (!r) return;
    memcpy(r, req, len);
    r[len] = 0;
    char *id = json_get_text(r, "id");
    char *method = json_get_text(r, "method");
    const char *params;
    size_t pn;
    int has_params = json_get(r, "params", &params, &pn);
    char *name = has_params ? json_get_text(params, "name") : NULL;
    char *action = has_params ? json_get_text(params, "action") : NULL;
    if (method && strcmp(method, "netApp.wirelessPair") == 0 && action && strcmp(action, "Start") == 0
        && !nvr_pair(dev)) {
        sb_printf(b, "{\"id\":%s,\"result\":false,\"error\":{\"code\":401}}", id && *id ? id : "0");
        goto done; /* 401: no free channel */
    }
    if (method && (strcmp(method, "getZoom") == 0 || strcmp(method, "setZoom") == 0)) {
        /* the lens: setZoom's "zoom" (1..MaxMultiple) is kept per device; both answer the zoom at top level */
        char *z = json_get_text(r, "zoom");
        pthread_mutex_lock(&g_lock);
        dev_t_ *d = find_dev(dev, 1);
        double zoom = d && d->zoom > 0 ? d->zoom : 1;
        if (z && strcmp(method, "setZoom") == 0) {
            zoom = atof(z);
            zoom = zoom < 1 ? 1 : zoom > ZOOM_MAX ? ZOOM_MAX : zoom;
            if (d) d->zoom = zoom;
        }
        pthread_mutex_unlock(&g_lock);
        free(z);
        sb_printf(b, "{\"id\":%s,\"result\":true,\"MaxMultiple\":%d,\"zoomApp\":%.2f,\"zoomDev\":%d}",
                  id && *id ? id : "0", ZOOM_MAX, zoom, (int)(zoom * ZOOM_UNIT));
        goto done;
    }
    if (method && strcmp(method, "upgrader.getState") == 0) {
        /* the old protocol's upgrade state, in the shape its reply (UpFirmCallbackBean) reads */
        int step = upgrade_poll(dev);
        sb_printf(b, "{\"id\":%s,\"result\":true,\"params\":{\"state\":\"%s\",\"progress\":%d}}",
                  id && *id ? id : "0", upgrade_states[step], upgrade_progress[step]);
        goto done;
    }
    if (method && strcmp(method, "magicBox.reboot") == 0) {
        /* the device restarts: an upgrade it ran is over, it runs what it installed and reports no upgrade */
        pthread_mutex_lock(&g_lock);
        dev_t_ *x = find_dev(dev, 0);
        if (x) x->upgrade_step = 0;
        pthread_mutex_unlock(&g_lock);
    }
    if (method && has_params && strncmp(method, "RemoteDeviceManager.", 20) == 0) nvr_move(dev, method, params);
    if (method && has_params && name && strcmp(method, "configManager.setConfig") == 0) rpc_keep(dev, name, params);
    sb_printf(b, "{\"id\":%s,\"result\":true,\"params\":", id && *id ? id : "0");
    if (method && strcmp(method, "system.multicall") == 0 && has_params && *params == '[') {
        rpc_ctx c = {b, dev};
        sb_puts(b, "[");
        json_each(params, rpc_each, &c);
        sb_puts(b, "]");
    } else if (method && strcmp(method, "configManager.getConfig") == 0 && name && strcmp(name, "RemoteDevice") == 0) {
        int ch[4];
        nvr_copy(dev, ch);
        sb_puts(b, "{\"table\":{");
        for (int k = 0; k < 4; k++)
            sb_printf(b, "%s\"Cam_%d\":{\"Enable\":%s,\"NetLogin\":%d}", k ? "," : "", k, ch[k] >= 0 ? "true" : "false", ch[k] >= 0);
        sb_puts(b, "}}");
    } else if (method && strcmp(method, "netApp.getRemoteDeviceStatus") == 0) {
        int ch[4];
        nvr_copy(dev, ch);
        sb_puts(b, "{\"status\":[");
        for (int k = 0; k < 4; k++) {
            if (ch[k] >= 0) sb_printf(b, "%s{\"device\":\"IPC%d\"}", k ? "," : "", ch[k]);
            else sb_printf(b, "%s{\"device\":\"\"}", k ? "," : "");
        }
        sb_puts(b, "]}");
    } else if (method && strcmp(method, "configManager.getConfig") == 0 && has_params) {
        char *t = rpc_table(dev, name ? name : "");
        sb_printf(b, "{\"table\":%s}", t ? t : "{}");
        free(t);
    } else if (method && strcmp(method, "magicBox.getProductDefinition") == 0) {
        sb_puts(b, "{\"definition\":false}");
    } else {
        sb_puts(b, "{}");
    }
    sb_puts(b, "}");
done:
    free(name);
    free(action);
    free(id);
    free(method);
    free(r);
}

JNIEXPORT jint JNICALL Java_RENVERA_MNJni_RequestWithMsgTunnel(JNIEnv *env, jclass cls, jstring dev, jstring body)
{
    char *s = jcopy(env, body), *d = jcopy(env, dev);
    sbuf b = {0};
    rpc_answer(&b, d, s, strlen(s));
    free(s);
    job *j = new_job(CB_ETS_TUNNEL);
    if (!j) { free(b.p); free(d); return -1; }
    j->s1 = d;
    j->s2 = sb_take(&b);
    j->i1 = 0;
    post(env, cls, j);
    return 0;
}

/* ---------------------------------------------------------------- SDK, login, log */

JNIEXPORT jstring JNICALL Java_RENVERA_MNJni_GetVersion(JNIEnv *env, jclass cls)
{
    (void)cls;
    return (*env)->NewStringUTF(env, "renvera-standin 1.0");
}

JNIEXPORT void JNICALL Java_RENVERA_MNJni_Init(JNIEnv *env, jclass cls) { remember(env, cls); }
JNIEXPORT void JNICALL Java_RENVERA_MNJni_UnInit(JNIEnv *env, jclass cls) { (void)env; (void)cls; }
JNIEXPORT void JNICALL Java_RENVERA_MNJni_SetPEMPath(JNIEnv *env, jclass cls, jstring p) { (void)env; (void)cls; (void)p; }

JNIEXPORT jint JNICALL Java_RENVERA_MNJni_SendRedirectDomainMSG(JNIEnv *env, jclass cls, jstring body)
{
    (void)env; (void)cls; (void)body;
    return 0;
}

/* Logs in to the IDM server: the answer is OnIDMServerLoginStatus(1), online. */
JNIEXPORT jint JNICALL Java_RENVERA_MNJni_Login(JNIEnv *env, jclass cls, jstring user, jstring token, jstring domain,
                                                 jstring body)
{
    (void)user; (void)token;
    char *d = jcopy(env, domain), *nc = jcopy(env, body);
    pthread_mutex_lock(&g_lock);
    g_logged_in = 1;
    snprintf(g_domain, NAME_LEN, "%s", d);
    snprintf(g_region, NAME_LEN, "%s", nc);
    pthread_mutex_unlock(&g_lock);
    free(d);
    free(nc);
    job *j = new_job(CB_IDM_LOGIN);
    if (j) { j->i1 = 1; post(env, cls, j); }
    return 0;
}

JNIEXPORT jint JNICALL Java_RENVERA_MNJni_Logout(JNIEnv *env, jclass cls)
{
    pthread_mutex_lock(&g_lock);
    g_logged_in = 0;
    pthread_mutex_unlock(&g_lock);
    job *j = new_job(CB_IDM_LOGIN);
    if (j) { j->i1 = 0; post(env, cls, j); }
    return 0;
}

JNIEXPORT jint JNICALL Java_RENVERA_MNJni_SetPrintLogEnable(JNIEnv *env, jclass cls, jint t)
{
    (void)env; (void)cls; (void)t;
    return 0;
}

JNIEXPORT jint JNICALL Java_RENVERA_MNJni_SdkSetLogPath(JNIEnv *env, jclass cls, jstring p)
{
    (void)env; (void)cls; (void)p;
    return 0;
}

/* The SDK log is kept in memory (the last 64 KB), one line a record. */
JNIEXPORT jint JNICALL Java_RENVERA_MNJni_SdkWriteLogData(JNIEnv *env, jclass cls, jstring prefix, jstring suffix,
                                                           jstring info)
{
    (void)cls;
    char *p = jcopy(env, prefix), *s = jcopy(env, suffix), *i = jcopy(env, info);
    char line[2048];
    int n = snprintf(line, sizeof line, "%ld %s %s %s\n", (long)time(NULL), p, s, i);
    free(p);
    free(s);
    free(i);
    if (n < 0) return -1;
    size_t len = (size_t)n < sizeof line ? (size_t)n : sizeof line - 1;
    pthread_mutex_lock(&g_lock);
    if (g_log_len + len >= LOG_CAP) {
        size_t drop = g_log_len + len - LOG_CAP + LOG_CAP / 4;
        if (drop > g_log_len) drop = g_log_len;
        memmove(g_log, g_log + drop, g_log_len - drop);
        g_log_len -= drop;
    }
    memcpy(g_log + g_log_len, line, len);
    g_log_len += len;
    g_log[g_log_len] = 0;
    pthread_mutex_unlock(&g_lock);
    return 0;
}

JNIEXPORT jstring JNICALL Java_RENVERA_MNJni_SdkReadLogData(JNIEnv *env, jclass cls)
{
    (void)cls;
    pthread_mutex_lock(&g_lock);
    char *copy = strdup(g_log);
    pthread_mutex_unlock(&g_lock);
    return jstr_take(env, copy);
}

static void set_str_field(JNIEnv *env, jobject o, jclass c, const char *name, const char *v)
{
    jfieldID f = (*env)->GetFieldID(env, c, name, "Ljava/lang/String;");
    if (!f) { (*env)->ExceptionClear(env); return; }
    jstring s = (*env)->NewStringUTF(env, v);
    (*env)->SetObjectField(env, o, f, s);
    (*env)->DeleteLocalRef(env, s);
}

static void set_int_field(JNIEnv *env, jobject o, jclass c, const char *name, int v)
{
    jfieldID f = (*env)->GetFieldID(env, c, name, "I");
    if (!f) { (*env)->ExceptionClear(env); return; }
    (*env)->SetIntField(env, o, f, v);
}

/* Fills an MNJni.MNServerInfo (a new one when info is null) with the servers given at login. */
static jobject server_info(JNIEnv *env, jobject info)
{
    jclass c;
    if (info) {
        c = (*env)->GetObjectClass(env, info);
    } else {
        c = (*env)->FindClass(env, "RENVERA/MNJni$MNServerInfo");
        if (!c) return NULL;
        jmethodID ctor = (*env)->GetMethodID(env, c, "<init>", "()V");
        if (!ctor) return NULL;
        info = (*env)->NewObject(env, c, ctor);
        if (!info) return NULL;
    }
    char domain[NAME_LEN], region[NAME_LEN];
    pthread_mutex_lock(&g_lock);
    snprintf(domain, NAME_LEN, "%s", g_domain);
    snprintf(region, NAME_LEN, "%s", g_region);
    pthread_mutex_unlock(&g_lock);
    set_str_field(env, info, c, "Region", region);
    set_str_field(env, info, c, "IdmDomain", domain);
    set_str_field(env, info, c, "IdmIP", "127.0.0.1");
    set_str_field(env, info, c, "EtsDomain", domain);
    set_str_field(env, info, c, "EtsIP", "127.0.0.1");
    set_str_field(env, info, c, "tsIP", "127.0.0.1");
    set_int_field(env, info, c, "P2pType", 0);
    (*env)->DeleteLocalRef(env, c);
    return info;
}

JNIEXPORT jobject JNICALL Java_RENVERA_MNJni_GetAppServerInfo(JNIEnv *env, jclass cls, jobject info)
{
    (void)cls;
    return server_info(env, info);
}

JNIEXPORT jobject JNICALL Java_RENVERA_MNJni_GetDeviceServerInfo(JNIEnv *env, jclass cls, jstring dev, jobject info)
{
    (void)cls; (void)dev;
    return server_info(env, info);
}

static jint logged_in(void)
{
    pthread_mutex_lock(&g_lock);
    int r = g_logged_in;
    pthread_mutex_unlock(&g_lock);
    return r;
}

JNIEXPORT jint JNICALL Java_RENVERA_MNJni_GetEtsConnectionStatus(JNIEnv *env, jclass cls)
{
    (void)env; (void)cls;
    return logged_in();
}

JNIEXPORT jint JNICALL Java_RENVERA_MNJni_GetP2pConnectionStatus(JNIEnv *env, jclass cls)
{
    (void)env; (void)cls;
    return logged_in();
}

JNIEXPORT jstring JNICALL Java_RENVERA_MNJni_GetServerIP(JNIEnv *env, jclass cls, jstring host)
{
    (void)cls; (void)host;
    return (*env)->NewStringUTF(env, "127.0.0.1");
}

JNIEXPORT jint JNICALL Java_RENVERA_MNJni_SetSocketMode(JNIEnv *env, jclass cls, jint mode)
{
    (void)env; (void)cls; (void)mode;
    return 0;
}

/* ---------------------------------------------------------------- binding a device */

JNIEXPORT jint JNICALL Java_RENVERA_MNJni_SendWifiConfig(JNIEnv *env, jclass cls, jstring dev, jstring ssid,
                                                          jstring pwd, jstring enc, jstring res, jstring body)
{
    (void)env; (void)cls; (void)dev; (void)ssid; (void)pwd; (void)enc; (void)res; (void)body;
    return 0;
}

/*
 * The device that gets the Wi-Fi settings asks to be bound: the answer is OnRequestToBindDevice with the
 * serial of the device being set up (a new one each time), free to bind (bindState 0). A device whose own
 * hotspot the phone joined is the one that answers: an air quality sensor's ("prilalix-...") answers from the sensor
 * serials, a hotspot camera's ("MN_AP...") from the hotspot cameras'; else a Wi-Fi camera on the phone's network.
 */
static const char *setup_kind(JNIEnv *env)
{
    const char *kind = "RVSTANDIN";
    jclass at = (*env)->FindClass(env, "android/app/ActivityThread");
    jmethodID cur = at ? (*env)->GetStaticMethodID(env, at, "currentApplication", "()Landroid/app/Application;") : NULL;
    jobject app = cur ? (*env)->CallStaticObjectMethod(env, at, cur) : NULL;
    jobject wifi = NULL, info = NULL;
    jstring ssid = NULL;
    if (app) {
        jmethodID svc = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, app), "getSystemService",
                                            "(Ljava/lang/String;)Ljava/lang/Object;");
        wifi = (*env)->CallObjectMethod(env, app, svc, (*env)->NewStringUTF(env, "wifi"));
    }
    if (wifi) info = (*env)->CallObjectMethod(env, wifi, (*env)->GetMethodID(env, (*env)->GetObjectClass(env, wifi),
                                              "getConnectionInfo", "()Landroid/net/wifi/WifiInfo;"));
    if (info) ssid = (jstring)(*env)->CallObjectMethod(env, info, (*env)->GetMethodID(env,
                                              (*env)->GetObjectClass(env, info), "getSSID", "()Ljava/lang/String;"));
    if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env);
    char *name = ssid ? jcopy(env, ssid) : NULL;
    if (name) {
        const char *n = name[0] == '"' ? name + 1 : name;
        if (strncmp(n, "prilalix-", 9) == 0) kind = "RVSENSOR";
        else if (strncmp(n, "MN_AP", 5) == 0) kind = "RVHOTSPOT";
        free(name);
    }
    return kind;
}

JNIEXPORT jint JNICALL Java_RENVERA_MNJni_SendAPRequest(JNIEnv *env, jclass cls, jstring body)
{
    /* each device being set up answers with its own serial: RVSTANDIN0001, RVSENSOR0002, ... */
    static int cameras;
    char answer[64];
    (void)body;
    const char *kind = setup_kind(env);
    job *j = new_job(CB_BIND);
    if (!j) return -1;
    pthread_mutex_lock(&g_lock);
    int n = ++cameras;
    pthread_mutex_unlock(&g_lock);
    snprintf(answer, sizeof answer, "{\"deviceSn\":\"%s%04d\",\"bindState\":0}", kind, n);
    j->s1 = strdup(answer);
    j->i1 = 0;
    post(env, cls, j);
    return 0;
}

JNIEXPORT jint JNICALL Java_RENVERA_MNJni_ResponseBindDevice(JNIEnv *env, jclass cls, jstring dev, jstring pwd,
                                                              jint accept)
{
    (void)env; (void)cls; (void)dev; (void)pwd; (void)accept;
    return 0;
}

JNIEXPORT jint JNICALL Java_RENVERA_MNJni_SetDeviceVersionType(JNIEnv *env, jclass cls, jstring dev, jboolean t)
{
    (void)env; (void)cls; (void)dev; (void)t;
    return 0;
}

JNIEXPORT jint JNICALL Java_RENVERA_MNJni_SetDeviceSupportAbility(JNIEnv *env, jclass cls, jstring dev, jstring a)
{
    (void)env; (void)cls; (void)dev; (void)a;
    return 0;
}

/*
 * Video decryption: a stream of a device whose video is encrypted (its kept Enable) opens only with the password
 * it keeps. -1: not encrypted; 1: pwd opens it; 0: it does not.
 */
static int video_opens(const char *dev, const char *pwd)
{
    char *cfg = kept_get(dev, "RequestVideoEncryptionConfig", -1, "{}"), *en = json_get_text(cfg, "Enable");
    int r = -1;
    if (en && strcmp(en, "true") == 0) {
        char *k = kept_get(dev, "VideoEncryptionPass", -1, "{}"), *want = json_get_text(k, "Pass");
        r = want && *want && strcmp(want, pwd) == 0;
        free(want);
        free(k);
    }
    free(en);
    free(cfg);
    return r;
}

/* Reports a stream's decryption through MNJni.OnDecryptStatus: 0 locked (no or a wrong password), 1 open, 2 not encrypted. */
static void post_decrypt(JNIEnv *env, jclass cls, jlong id, const char *dev, const char *pwd, int status)
{
    job *j = new_job(CB_DECRYPT);
    if (!j) return;
    j->l1 = id;
    j->s1 = strdup(dev);
    j->s2 = strdup(pwd);
    j->i1 = status;
    post(env, cls, j);
}

JNIEXPORT jint JNICALL Java_RENVERA_MNJni_SetActiveCryptorPassword(JNIEnv *env, jclass cls, jstring dev, jstring p)
{
    (void)env; (void)cls; (void)dev; (void)p;
    return 0;
}

JNIEXPORT void JNICALL Java_RENVERA_MNJni_InitDeviceCryptorPassword(JNIEnv *env, jclass cls, jstring dev,
                                                                     jobject list, jboolean verify)
{
    (void)cls; (void)verify;
    char *d = jcopy(env, dev);
    jclass lc = (*env)->FindClass(env, "java/util/List");
    jmethodID size = (*env)->GetMethodID(env, lc, "size", "()I"), get = (*env)->GetMethodID(env, lc, "get", "(I)Ljava/lang/Object;");
    sbuf b = {0};
    int n = list ? (*env)->CallIntMethod(env, list, size) : 0;
    for (int i = 0; i < n; i++) {
        jstring p = (*env)->CallObjectMethod(env, list, get, i);
        char *c = jcopy(env, p);
        sb_printf(&b, "%s\n", c);
        free(c);
        (*env)->DeleteLocalRef(env, p);
    }
    (*env)->DeleteLocalRef(env, lc);
    pthread_mutex_lock(&g_lock);
    dev_t_ *x = find_dev(d, n > 0);
    if (x) snprintf(x->keys, sizeof x->keys, "%s", b.p ? b.p : "");
    pthread_mutex_unlock(&g_lock);
    free(b.p);
    free(d);
}

/* ---------------------------------------------------------------- links */

JNIEXPORT jint JNICALL Java_RENVERA_MNJni_LinkToDevice(JNIEnv *env, jclass cls, jstring dev, jboolean orientation)
{
    (void)cls; (void)orientation;
    char *d = jcopy(env, dev);
    pthread_mutex_lock(&g_lock);
    dev_t_ *x = find_dev(d, 1);
    if (x) x->linked = 1;
    pthread_mutex_unlock(&g_lock);
    free(d);
    return x ? 0 : -1;
}

JNIEXPORT void JNICALL Java_RENVERA_MNJni_PauseLinkToDevice(JNIEnv *env, jclass cls, jstring dev)
{
    (void)env; (void)cls; (void)dev;
}

JNIEXPORT void JNICALL Java_RENVERA_MNJni_ResumeLinkToDevice(JNIEnv *env, jclass cls, jstring dev)
{
    (void)env; (void)cls; (void)dev;
}

JNIEXPORT void JNICALL Java_RENVERA_MNJni_DestroyLink(JNIEnv *env, jclass cls, jstring dev)
{
    (void)cls;
    char *d = jcopy(env, dev);
    pthread_mutex_lock(&g_lock);
    dev_t_ *x = find_dev(d, 0);
    if (x) x->linked = 0;
    pthread_mutex_unlock(&g_lock);
    free(d);
}

JNIEXPORT jint JNICALL Java_RENVERA_MNJni_GetDeviceLinkStatus(JNIEnv *env, jclass cls, jstring dev)
{
    (void)cls;
    char *d = jcopy(env, dev);
    pthread_mutex_lock(&g_lock);
    dev_t_ *x = find_dev(d, 0);
    int st = x && x->linked ? LINK_LINKED : LINK_UNEXIST;
    pthread_mutex_unlock(&g_lock);
    free(d);
    return st;
}

JNIEXPORT jint JNICALL Java_RENVERA_MNJni_SetDeviceReboot(JNIEnv *env, jclass cls, jstring dev)
{
    (void)env; (void)cls; (void)dev;
    return 0;
}

/* Factory settings: the device forgets the settings it kept; what it is (signal, battery, firmware) stays. */
JNIEXPORT jint JNICALL Java_RENVERA_MNJni_SetDeviceRestoreWLan(JNIEnv *env, jclass cls, jstring dev)
{
    (void)cls;
    static const char *const own[] = {"GetDeviceBaseInfo", "GetPowerState", "Firmware", "FirmwarePending"};
    char *d = jcopy(env, dev);
    pthread_mutex_lock(&g_lock);
    for (int i = 0; d && i < MAX_KEPT; i++) {
        kept_t_ *k = &g_kept[i];
        int kept = 0;
        for (size_t j = 0; j < sizeof own / sizeof own[0]; j++) kept |= strcmp(k->req, own[j]) == 0;
        if (k->cfg && !kept && strcmp(k->dev, d) == 0) { free(k->cfg); k->cfg = NULL; }
    }
    pthread_mutex_unlock(&g_lock);
    free(d);
    return 0;
}

JNIEXPORT jstring JNICALL Java_RENVERA_MNJni_SetKeepAlive(JNIEnv *env, jclass cls, jstring dev, jint channel)
{
    (void)cls; (void)dev; (void)channel;
    return (*env)->NewStringUTF(env, "{\"result\":true}");
}

/* ---------------------------------------------------------------- device state queries */

JNIEXPORT jstring JNICALL Java_RENVERA_MNJni_GetDeviceBaseInfo(JNIEnv *env, jclass cls, jstring dev, jint timeout)
{
    (void)cls; (void)timeout;
    char *d = jcopy(env, dev);
    sbuf b = {0};
    sb_puts(&b, "{\"DeviceSn\":");
    sb_json_str(&b, d);
    sb_puts(&b, ",\"IpAddr\":\"192.168.1.10\",\"LinkMode\":1,\"WifiId\":\"WiFi\",\"WifiSignal\":80,"
                "\"SignalQuality\":80,\"GmoduleVer\":\"\"}");
    /* the signal is the device's own (a test gives it through RENVERA.DeviceState) */
    char *k = kept_get(d, "GetDeviceBaseInfo", -1, b.p ? b.p : "{}");
    free(b.p);
    free(d);
    sbuf r = {0};
    sb_printf(&r, "{\"result\":true,\"params\":%s}", k);
    free(k);
    return jstr_take(env, sb_take(&r));
}

/* The new protocol's upgrade state (upgrade_poll moves it on) */
JNIEXPORT jstring JNICALL Java_RENVERA_MNJni_GetUpgradeState(JNIEnv *env, jclass cls, jstring dev, jint timeout)
{
    (void)cls; (void)timeout;
    char *d = jcopy(env, dev);
    int step = upgrade_poll(d);
    free(d);
    sbuf b = {0};
    sb_printf(&b, "{\"result\":true,\"params\":{\"State\":\"%s\",\"Progress\":%d}}", upgrade_states[step], upgrade_progress[step]);
    return jstr_take(env, sb_take(&b));
}

JNIEXPORT jint JNICALL Java_RENVERA_MNJni_FirmwareUpgradeRequest(JNIEnv *env, jclass cls, jstring dev, jstring body,
                                                                  jlong timeout, jstring addr)
{
    (void)cls; (void)timeout; (void)addr;
    char *d = jcopy(env, dev), *url = jcopy(env, body);
    sbuf f = {0};
    sb_puts(&f, "{\"Url\":");
    sb_json_str(&f, url);
    sb_puts(&f, "}");
    pthread_mutex_lock(&g_lock);
    dev_t_ *x = find_dev(d, 1);
    if (x) x->upgrade_step = 1;
    if (x && f.p) kept_set(d, "FirmwarePending", -1, f.p, 0);
    pthread_mutex_unlock(&g_lock);
    free(f.p);
    free(url);
    free(d);
    return x ? 0 : -1;
}

/* a state the device keeps of itself under the request's name (a test gives it through RENVERA.DeviceState) */
static jstring kept_state(JNIEnv *env, jstring dev, const char *name, const char *dflt)
{
    char *d = jcopy(env, dev);
    char *k = kept_get(d, name, -1, dflt);
    free(d);
    sbuf b = {0};
    sb_printf(&b, "{\"result\":true,\"params\":[%s]}", k);
    free(k);
    return jstr_take(env, sb_take(&b));
}

JNIEXPORT jstring JNICALL Java_RENVERA_MNJni_GetPowerState(JNIEnv *env, jclass cls, jstring dev, jint timeout)
{
    (void)cls; (void)timeout;
    /* the battery is the device's own */
    return kept_state(env, dev, "GetPowerState", "{\"Charging\":false,\"Percent\":100}");
}

JNIEXPORT jstring JNICALL Java_RENVERA_MNJni_GetTFState(JNIEnv *env, jclass cls, jstring dev, jint timeout)
{
    (void)cls; (void)timeout;
    /* the card is the device's own: a normal 32 GB card until a test gives another state ("NULL": none) */
    return kept_state(env, dev, "GetTFState", "{\"State\":\"Normal\",\"Name\":\"sd0\",\"Total\":31914983424,\"Free\":23936237568}");
}

JNIEXPORT jstring JNICALL Java_RENVERA_MNJni_GetTFSimpleState(JNIEnv *env, jclass cls, jstring dev, jint timeout)
{
    (void)cls; (void)timeout;
    /* the state of the card GetTFState answers */
    char *d = jcopy(env, dev);
    char *k = kept_get(d, "GetTFState", -1, "{\"State\":\"Normal\"}");
    char *state = json_raw(k, "State", "\"Normal\"");
    free(k);
    free(d);
    sbuf b = {0};
    sb_printf(&b, "{\"result\":true,\"params\":{\"State\":%s}}", state);
    free(state);
    return jstr_take(env, sb_take(&b));
}

JNIEXPORT jstring JNICALL Java_RENVERA_MNJni_GetVideoStandard(JNIEnv *env, jclass cls, jstring dev, jint timeout)
{
    (void)cls; (void)dev; (void)timeout;
    return (*env)->NewStringUTF(env, "{\"result\":true,\"params\":{\"VideoStandard\":\"PAL\"}}");
}

/* An NVR answers four channels, each with an online camera. */
JNIEXPORT jstring JNICALL Java_RENVERA_MNJni_GetNVRIPCInfo(JNIEnv *env, jclass cls, jstring dev, jint timeout)
{
    (void)cls; (void)dev; (void)timeout;
    char *r = config_answer("{\"method\":\"getConfig\",\"channel\":[0,1,2,3]}",
                            "{\"Name\":\"IPC\",\"OnLine\":true,\"LinkQuality\":100}");
    return jstr_take(env, r);
}

JNIEXPORT jstring JNICALL Java_RENVERA_MNJni_GetNVRRemoteDeviceInfo(JNIEnv *env, jclass cls, jstring dev, jint timeout)
{
    (void)cls; (void)dev; (void)timeout;
    return (*env)->NewStringUTF(env, "{\"result\":true,\"params\":[]}");
}

/*
 * The TF card records around the clock in loop mode: files are cut every TF_FILE_SECS on the clock (00:00,
 * 00:10, ...) and the oldest are overwritten, so the card holds the last TF_CARD_BYTES / TF_BYTES_PER_SEC
 * seconds up to now. A search answers the files (clipped to the card's span) that overlap [from, to], local
 * time "yyyy-MM-dd HH:mm:ss", from index start on, at most max of them (0: all); "found" counts them all.
 * A device without a card (its GetTFState "NULL") has no recordings: its search answers {"found":0}.
 */
#define TF_FILE_SECS 600
#define TF_CARD_BYTES (32LL * 1000 * 1000 * 1000)
#define TF_BYTES_PER_SEC (512 * 1000 / 8)

/* Whether the device has a card: its kept GetTFState is not "NULL". */
static int tf_card_in(JNIEnv *env, jstring dev)
{
    char *d = jcopy(env, dev);
    char *k = kept_get(d, "GetTFState", -1, "{\"State\":\"Normal\"}");
    char *state = json_get_text(k, "State");
    int in = !state || strcmp(state, "NULL") != 0;
    free(state);
    free(k);
    free(d);
    return in;
}

static time_t tf_parse(const char *s)
{
    struct tm tm = {0};
    if (!s || sscanf(s, "%d-%d-%d %d:%d:%d", &tm.tm_year, &tm.tm_mon, &tm.tm_mday, &tm.tm_hour, &tm.tm_min,
                     &tm.tm_sec) != 6) return (time_t)-1;
    tm.tm_year -= 1900;
    tm.tm_mon -= 1;
    tm.tm_isdst = -1;
    return mktime(&tm);
}

static void tf_format(char *out, size_t n, time_t t)
{
    struct tm tm;
    localtime_r(&t, &tm);
    strftime(out, n, "%Y-%m-%d %H:%M:%S", &tm);
}

JNIEXPORT jstring JNICALL Java_RENVERA_MNJni_QueryMicroSDCardAlarms(JNIEnv *env, jclass cls, jstring dev, jint channel,
                                                                     jint start, jint max, jstring from, jstring to)
{
    (void)cls; (void)channel;
    char *f = jcopy(env, from), *t = jcopy(env, to);
    time_t now = time(NULL), oldest = now - (time_t)(TF_CARD_BYTES / TF_BYTES_PER_SEC);
    time_t lo = tf_parse(f), hi = tf_parse(t);
    free(f);
    free(t);
    if (!tf_card_in(env, dev)) return (*env)->NewStringUTF(env, "{\"found\":0}");
    if (lo == (time_t)-1 || hi == (time_t)-1) return (*env)->NewStringUTF(env, "{\"found\":0,\"info\":[]}");
    if (lo < oldest) lo = oldest;
    if (hi > now) hi = now;
    sbuf b = {0};
    int found = 0, listed = 0;
    sb_puts(&b, "{\"info\":[");
    for (time_t fs = lo - lo % TF_FILE_SECS; lo < hi && fs < hi; fs += TF_FILE_SECS) {
        time_t a = fs < oldest ? oldest : fs, e = fs + TF_FILE_SECS > now ? now : fs + TF_FILE_SECS;
        if (e <= lo || a >= e) continue;
        if (found++ < start || (max > 0 && listed >= max)) continue;
        char as[24], es[24];
        tf_format(as, sizeof as, a);
        tf_format(es, sizeof es, e);
        sb_printf(&b, "%s{\"starttime\":\"%s\",\"endtime\":\"%s\",\"videotype\":0,\"index\":%d}",
                  listed ? "," : "", as, es, found - 1);
        listed++;
    }
    sb_printf(&b, "],\"found\":%d}", found);
    return jstr_take(env, sb_take(&b));
}

/* The month check: {"year":Y,"month":M} answers the days the card holds recordings of (bit 0 is day 1), as a search does. */
JNIEXPORT jstring JNICALL Java_RENVERA_MNJni_RequestGetBitmapStateConfig(JNIEnv *env, jclass cls, jstring dev,
                                                                          jstring body, jint timeout)
{
    (void)cls; (void)timeout;
    char *s = jcopy(env, body), *p = json_raw(s, "params", "{}");
    char *y = json_raw(p, "year", "0"), *m = json_raw(p, "month", "0");
    time_t now = time(NULL), oldest = now - (time_t)(TF_CARD_BYTES / TF_BYTES_PER_SEC);
    long long bitmap = 0;
    int card = tf_card_in(env, dev);
    for (int d = 1; card && d <= 31; d++) {
        struct tm a = {0}, e;
        a.tm_year = atoi(y) - 1900; a.tm_mon = atoi(m) - 1; a.tm_mday = d; a.tm_isdst = -1;
        e = a;
        e.tm_mday = d + 1;
        time_t from = mktime(&a), to = mktime(&e);
        if (a.tm_mday != d) break; /* past the month's last day */
        if (from < now && to > oldest) bitmap |= 1LL << (d - 1);
    }
    free(s); free(p); free(y); free(m);
    sbuf b = {0};
    sb_printf(&b, "{\"result\":true,\"params\":{\"bitmap\":%lld}}", bitmap);
    return jstr_take(env, sb_take(&b));
}

/* PNG pieces: CRC-32 of chunks, and the big-endian numbers of the format. */
static uint32_t png_crc(const unsigned char *p, size_t n, uint32_t c)
{
    c = ~c;
    for (size_t i = 0; i < n; i++) {
        c ^= p[i];
        for (int k = 0; k < 8; k++) c = (c >> 1) ^ (0xEDB88320u & (0u - (c & 1)));
    }
    return ~c;
}

static void be32(unsigned char *p, uint32_t v)
{
    p[0] = (unsigned char)(v >> 24); p[1] = (unsigned char)(v >> 16); p[2] = (unsigned char)(v >> 8); p[3] = (unsigned char)v;
}

static void png_chunk(sbuf *b, const char *type, const unsigned char *data, uint32_t n)
{
    unsigned char head[8];
    be32(head, n);
    memcpy(head + 4, type, 4);
    sb_add(b, (const char *)head, 8);
    if (n) sb_add(b, (const char *)data, n);
    uint32_t c = png_crc(head + 4, 4, 0);
    c = png_crc(data, n, c);
    unsigned char t[4];
    be32(t, c);
    sb_add(b, (const char *)t, 4);
}

#define SNAP_W 160
#define SNAP_H 90

/* The device's snapshot without video: a frame of its sensor's dark grey, as a PNG (stored, uncompressed). */
static sbuf snapshot_png(void)
{
    sbuf b = {0};
    size_t raw_n = (size_t)SNAP_H * (1 + 3 * SNAP_W);
    unsigned char *raw = malloc(raw_n);
    size_t z_n = 2 + 5 + raw_n + 4;
    unsigned char *z = malloc(z_n);
    if (!raw || !z) { free(raw); free(z); return b; }
    for (int y = 0; y < SNAP_H; y++) {
        unsigned char *row = raw + (size_t)y * (1 + 3 * SNAP_W);
        row[0] = 0;
        for (int x = 0; x < SNAP_W; x++) { row[1 + 3 * x] = 0x50; row[2 + 3 * x] = 0x58; row[3 + 3 * x] = 0x60; }
    }
    /* zlib: header, one final stored block, Adler-32 */
    uint32_t a = 1, bb = 0;
    for (size_t i = 0; i < raw_n; i++) { a = (a + raw[i]) % 65521; bb = (bb + a) % 65521; }
    z[0] = 0x78; z[1] = 0x01; z[2] = 1;
    z[3] = (unsigned char)(raw_n & 0xff); z[4] = (unsigned char)(raw_n >> 8);
    z[5] = (unsigned char)(~raw_n & 0xff); z[6] = (unsigned char)((~raw_n >> 8) & 0xff);
    memcpy(z + 7, raw, raw_n);
    be32(z + 7 + raw_n, (bb << 16) | a);
    unsigned char ihdr[13] = {0};
    be32(ihdr, SNAP_W);
    be32(ihdr + 4, SNAP_H);
    ihdr[8] = 8; ihdr[9] = 2; /* 8-bit RGB */
    sb_add(&b, "\x89PNG\r\n\x1a\n", 8);
    png_chunk(&b, "IHDR", ihdr, 13);
    png_chunk(&b, "IDAT", z, (uint32_t)z_n);
    png_chunk(&b, "IEND", NULL, 0);
    free(raw);
    free(z);
    return b;
}

/*
 * A snapshot goes to the cloud the device is logged in to (the cloud stand-in's cloudstand.CloudStarter
 * .deviceUpload, in this class loader), which keeps it as the device's cover; its address is answered.
 */
JNIEXPORT jstring JNICALL Java_RENVERA_MNJni_SdkCapturePicture(JNIEnv *env, jclass cls, jstring dev)
{
    (void)cls;
    char *d = jcopy(env, dev);
    char *url = NULL;
    sbuf png = snapshot_png();
    jclass up = png.p ? (*env)->FindClass(env, "cloudstand/CloudStarter") : NULL;
    jmethodID m = up ? (*env)->GetStaticMethodID(env, up, "deviceUpload", "(Ljava/lang/String;[B)Ljava/lang/String;") : NULL;
    if (m) {
        jbyteArray data = (*env)->NewByteArray(env, (jsize)png.n);
        if (data) (*env)->SetByteArrayRegion(env, data, 0, (jsize)png.n, (const jbyte *)png.p);
        jstring s = data ? (jstring)(*env)->CallStaticObjectMethod(env, up, m, dev, data) : NULL;
        if (s && !(*env)->ExceptionCheck(env)) url = jcopy(env, s);
        if (s) (*env)->DeleteLocalRef(env, s);
        if (data) (*env)->DeleteLocalRef(env, data);
    }
    if ((*env)->ExceptionCheck(env)) (*env)->ExceptionClear(env); /* no cloud here: no picture */
    if (up) (*env)->DeleteLocalRef(env, up);
    free(png.p);
    sbuf b = {0};
    sb_puts(&b, "{\"deviceSn\":");
    sb_json_str(&b, d);
    sb_puts(&b, ",\"imgUrl\":");
    sb_json_str(&b, url ? url : "");
    sb_puts(&b, ",\"imgUrls\":[]}");
    free(url);
    free(d);
    return jstr_take(env, sb_take(&b));
}

/* ---------------------------------------------------------------- tasks */

JNIEXPORT jlong JNICALL Java_RENVERA_MNJni_PrepareTask(JNIEnv *env, jclass cls, jobject type, jlong id)
{
    (void)cls; (void)id;
    int t = wrapped_value(env, type);
    pthread_mutex_lock(&g_lock);
    jlong r = new_task(t, "", TS_READY);
    pthread_mutex_unlock(&g_lock);
    return r;
}

/*
 * A task connects and runs at once; no frame follows. A cloud download, with nothing to fetch, then stops. A live
 * or TF-card stream of an encrypted device tries the passwords the app gave the device's decryptor and reports
 * whether one opens it.
 */
JNIEXPORT jint JNICALL Java_RENVERA_MNJni_StartTask(JNIEnv *env, jclass cls, jlong id)
{
    if (move_task(env, cls, id, TS_CONNECTING) != 0) return -1;
    char dev[NAME_LEN] = "", keys[512] = "";
    pthread_mutex_lock(&g_lock);
    task_t_ *t = find_task(id);
    int download = t && t->download, stream = t && (t->type == 0 || t->type == 1);
    dev_t_ *x = stream ? find_dev(t->dev, 0) : NULL;
    if (stream) snprintf(dev, sizeof dev, "%s", t->dev);
    if (x) snprintf(keys, sizeof keys, "%s", x->keys);
    pthread_mutex_unlock(&g_lock);
    if (move_task(env, cls, id, TS_RUNNING) != 0) return 0;
    if (stream && video_opens(dev, "") >= 0) {
        char *rest, *key = strtok_r(keys, "\n", &rest);
        while (key && video_opens(dev, key) != 1) key = strtok_r(NULL, "\n", &rest);
        post_decrypt(env, cls, id, dev, key ? key : "", key != NULL);
    }
    return download ? move_task(env, cls, id, TS_STOPPED) : 0;
}

JNIEXPORT jint JNICALL Java_RENVERA_MNJni_PauseTask(JNIEnv *env, jclass cls, jlong id)
{
    return move_task(env, cls, id, TS_PAUSED);
}

JNIEXPORT jint JNICALL Java_RENVERA_MNJni_ResumeTask(JNIEnv *env, jclass cls, jlong id)
{
    return move_task(env, cls, id, TS_RUNNING);
}

JNIEXPORT jint JNICALL Java_RENVERA_MNJni_DestroyTask(JNIEnv *env, jclass cls, jlong id)
{
    (void)env; (void)cls;
    pthread_mutex_lock(&g_lock);
    task_t_ *t = find_task(id);
    if (t) memset(t, 0, sizeof *t);
    pthread_mutex_unlock(&g_lock);
    return t ? 0 : -1;
}

JNIEXPORT jstring JNICALL Java_RENVERA_MNJni_GetTaskDeviceSn(JNIEnv *env, jclass cls, jlong id)
{
    (void)cls;
    pthread_mutex_lock(&g_lock);
    task_t_ *t = find_task(id);
    char *d = strdup(t ? t->dev : "");
    pthread_mutex_unlock(&g_lock);
    return jstr_take(env, d);
}

JNIEXPORT jint JNICALL Java_RENVERA_MNJni_GetTaskType(JNIEnv *env, jclass cls, jlong id)
{
    (void)env; (void)cls;
    pthread_mutex_lock(&g_lock);
    task_t_ *t = find_task(id);
    int r = t ? t->type : -1;
    pthread_mutex_unlock(&g_lock);
    return r;
}

JNIEXPORT jint JNICALL Java_RENVERA_MNJni_GetTaskStatus(JNIEnv *env, jclass cls, jlong id)
{
    (void)env; (void)cls;
    pthread_mutex_lock(&g_lock);
    task_t_ *t = find_task(id);
    int r = t ? t->status : TS_UNINITIALIZED;
    pthread_mutex_unlock(&g_lock);
    return r;
}

JNIEXPORT void JNICALL Java_RENVERA_MNJni_ConfigRealPlayTask(JNIEnv *env, jclass cls, jlong id, jstring dev,
                                                              jint depth, jint level, jint channel, jboolean local,
                                                              jobject out)
{
    (void)cls; (void)depth; (void)level; (void)channel; (void)local; (void)out;
    set_task_dev(id, env, dev);
}

JNIEXPORT void JNICALL Java_RENVERA_MNJni_ConfigPlayBackTask(JNIEnv *env, jclass cls, jlong id, jstring dev,
                                                              jstring from, jstring to, jint depth, jint level,
                                                              jint channel, jobject out)
{
    (void)cls; (void)from; (void)to; (void)depth; (void)level; (void)channel; (void)out;
    set_task_dev(id, env, dev);
}

JNIEXPORT void JNICALL Java_RENVERA_MNJni_ConfigVoiceTalkTask(JNIEnv *env, jclass cls, jlong id, jstring dev,
                                                               jint local, jint remote)
{
    (void)cls; (void)local; (void)remote;
    set_task_dev(id, env, dev);
}

JNIEXPORT void JNICALL Java_RENVERA_MNJni_ConfigCloudAlarmTask(JNIEnv *env, jclass cls, jlong id, jstring dev,
                                                                jint channel, jlong when, jobject out, jobject type)
{
    (void)cls; (void)channel; (void)when; (void)out; (void)type;
    set_task_dev(id, env, dev);
}

/* MNJni.MNCloudTaskType: 0 plays, 1 (MCTT_DOWNLOAD) downloads */
static void cloud_task_kind(jlong id, JNIEnv *env, jobject type)
{
    int download = type && wrapped_value(env, type) == 1;
    pthread_mutex_lock(&g_lock);
    task_t_ *t = find_task(id);
    if (t) t->download = download;
    pthread_mutex_unlock(&g_lock);
}

JNIEXPORT void JNICALL Java_RENVERA_MNJni_ConfigCloudAlarmTaskNew(JNIEnv *env, jclass cls, jlong id, jstring dev,
                                                                   jstring addr, jint channel, jlong when,
                                                                   jobject out, jobject type)
{
    (void)cls; (void)addr; (void)channel; (void)when; (void)out;
    set_task_dev(id, env, dev);
    cloud_task_kind(id, env, type);
}

JNIEXPORT void JNICALL Java_RENVERA_MNJni_Config24HCloudRecordTask(JNIEnv *env, jclass cls, jlong id, jstring dev,
                                                                    jstring from, jstring to, jstring path,
                                                                    jlong wait, jobject out, jobject type)
{
    (void)cls; (void)from; (void)to; (void)path; (void)wait; (void)out; (void)type;
    set_task_dev(id, env, dev);
}

JNIEXPORT void JNICALL Java_RENVERA_MNJni_Config24HCloudRecordAutoTask(JNIEnv *env, jclass cls, jlong id,
                                                                        jobjectArray files, jstring dev,
                                                                        jstring tmp, jobject out, jobject type)
{
    (void)cls; (void)files; (void)tmp; (void)out; (void)type;
    set_task_dev(id, env, dev);
}

/* The span a task plays: from and to are its first and last time; it lasts their difference. */
static void set_task_span(jlong id, JNIEnv *env, jstring from, jstring to)
{
    char *f = jcopy(env, from), *e = jcopy(env, to);
    time_t lo = tf_parse(f), hi = tf_parse(e);
    pthread_mutex_lock(&g_lock);
    task_t_ *t = find_task(id);
    if (t && lo != (time_t)-1 && hi > lo) t->ms = (uint32_t)(hi - lo) * 1000u;
    pthread_mutex_unlock(&g_lock);
    free(f);
    free(e);
}

JNIEXPORT void JNICALL Java_RENVERA_MNJni_Config24HCloudRecordAutoTaskNew(JNIEnv *env, jclass cls, jlong id,
                                                                           jstring addr, jobjectArray files,
                                                                           jstring dev, jstring tmp, jobject out,
                                                                           jobject type)
{
    (void)cls; (void)files; (void)out;
    /* the app names the device's serial in addr, and the span's start and end (its first and last time) in dev and tmp */
    set_task_dev(id, env, addr);
    cloud_task_kind(id, env, type);
    set_task_span(id, env, dev, tmp);
}

JNIEXPORT void JNICALL Java_RENVERA_MNJni_ConfigPlayBackAutoTask(JNIEnv *env, jclass cls, jlong id, jstring dev,
                                                                  jstring from, jstring to, jstring file,
                                                                  jint channel, jint w, jint h, jobject out)
{
    (void)cls; (void)from; (void)to; (void)file; (void)channel; (void)w; (void)h; (void)out;
    set_task_dev(id, env, dev);
}

/* A seek: the app names the new start and the end in dev and when; the task plays that span and runs again. */
JNIEXPORT jint JNICALL Java_RENVERA_MNJni_Change24CloudRecordAutoPlayTime(JNIEnv *env, jclass cls, jlong id,
                                                                           jstring dev, jstring when)
{
    set_task_span(id, env, dev, when);
    return move_task(env, cls, id, TS_RUNNING);
}

JNIEXPORT jint JNICALL Java_RENVERA_MNJni_ChangePlayBackAutoPlayTime(JNIEnv *env, jclass cls, jlong id, jstring dev,
                                                                      jstring when, jint channel)
{
    (void)env; (void)cls; (void)id; (void)dev; (void)when; (void)channel;
    return 0;
}

/* ---------------------------------------------------------------- MP4 files */

static void put32(sbuf *b, uint32_t v)
{
    char x[4] = {(char)(v >> 24), (char)(v >> 16), (char)(v >> 8), (char)v};
    sb_add(b, x, 4);
}

static void put16(sbuf *b, unsigned v)
{
    char x[2] = {(char)(v >> 8), (char)v};
    sb_add(b, x, 2);
}

static void put0(sbuf *b, int n) { while (n-- > 0) sb_add(b, "", 1); }

/* Opens a box (size patched by box_end); returns where it starts. */
static size_t box(sbuf *b, const char *type)
{
    size_t at = b->n;
    put32(b, 0);
    sb_add(b, type, 4);
    return at;
}

static void box_end(sbuf *b, size_t at)
{
    uint32_t n = (uint32_t)(b->n - at);
    unsigned char *p = (unsigned char *)b->p + at;
    p[0] = (unsigned char)(n >> 24); p[1] = (unsigned char)(n >> 16); p[2] = (unsigned char)(n >> 8); p[3] = (unsigned char)n;
}

static void matrix(sbuf *b)
{
    put32(b, 0x00010000); put0(b, 12); put32(b, 0x00010000); put0(b, 12); put32(b, 0x40000000);
}

/* Width and height from a JPEG's start-of-frame marker; 0 when none is found. */
static void jpeg_size(const unsigned char *p, long n, unsigned *w, unsigned *h)
{
    *w = *h = 0;
    for (long i = 2; i + 9 < n;) {
        if (p[i] != 0xFF) { i++; continue; }
        unsigned m = p[i + 1], len = (unsigned)p[i + 2] << 8 | p[i + 3];
        if (m >= 0xC0 && m <= 0xC3) {
            *h = (unsigned)p[i + 5] << 8 | p[i + 6];
            *w = (unsigned)p[i + 7] << 8 | p[i + 8];
            return;
        }
        i += 2 + (m == 0xD8 || m == 0x01 || (m >= 0xD0 && m <= 0xD7) ? 0 : len);
    }
}

/*
 * Writes an MP4 (ftyp, mdat, moov) of ms milliseconds; with pictures, one Motion-JPEG video track holding them
 * at rate frames a second. Returns 0, or -1 when the file can't be written.
 */
static int write_mp4(const char *path, unsigned char **pics, long *sizes, int n, int rate, uint32_t ms)
{
    sbuf b = {0};
    size_t at = box(&b, "ftyp");
    sb_add(&b, "isom", 4); put32(&b, 0x200); sb_add(&b, "isommp41", 8);
    box_end(&b, at);
    size_t mdat = box(&b, "mdat");
    uint32_t data = (uint32_t)b.n;
    for (int i = 0; i < n; i++) sb_add(&b, (const char *)pics[i], (size_t)sizes[i]);
    box_end(&b, mdat);
    if (n > 0) ms = (uint32_t)((uint64_t)n * 1000 / (unsigned)rate);
    unsigned w = 0, h = 0;
    if (n > 0) jpeg_size(pics[0], sizes[0], &w, &h);

    size_t moov = box(&b, "moov");
    at = box(&b, "mvhd");
    put32(&b, 0); put32(&b, 0); put32(&b, 0); put32(&b, 1000); put32(&b, ms);
    put32(&b, 0x00010000); put16(&b, 0x0100); put0(&b, 10); matrix(&b); put0(&b, 24); put32(&b, n > 0 ? 2 : 1);
    box_end(&b, at);
    if (n > 0) {
        size_t trak = box(&b, "trak");
        at = box(&b, "tkhd");
        put32(&b, 3); put32(&b, 0); put32(&b, 0); put32(&b, 1); put32(&b, 0); put32(&b, ms);
        put0(&b, 8); put16(&b, 0); put16(&b, 0); put16(&b, 0); put16(&b, 0); matrix(&b);
        put32(&b, w << 16); put32(&b, h << 16);
        box_end(&b, at);
        size_t mdia = box(&b, "mdia");
        at = box(&b, "mdhd");
        put32(&b, 0); put32(&b, 0); put32(&b, 0); put32(&b, (uint32_t)rate); put32(&b, (uint32_t)n);
        put16(&b, 0x55C4); put16(&b, 0);
        box_end(&b, at);
        at = box(&b, "hdlr");
        put32(&b, 0); put32(&b, 0); sb_add(&b, "vide", 4); put0(&b, 12); sb_add(&b, "VideoHandler", 13);
        box_end(&b, at);
        size_t minf = box(&b, "minf");
        at = box(&b, "vmhd");
        put32(&b, 1); put0(&b, 8);
        box_end(&b, at);
        size_t dinf = box(&b, "dinf");
        at = box(&b, "dref");
        put32(&b, 0); put32(&b, 1); put32(&b, 12); sb_add(&b, "url ", 4); put32(&b, 1);
        box_end(&b, at);
        box_end(&b, dinf);
        size_t stbl = box(&b, "stbl");
        at = box(&b, "stsd");
        put32(&b, 0); put32(&b, 1);
        size_t entry = box(&b, "jpeg");
        put0(&b, 6); put16(&b, 1); put0(&b, 16); put16(&b, w); put16(&b, h);
        put32(&b, 0x00480000); put32(&b, 0x00480000); put32(&b, 0); put16(&b, 1);
        put0(&b, 32); put16(&b, 0x18); put16(&b, 0xFFFF);
        box_end(&b, entry);
        box_end(&b, at);
        at = box(&b, "stts");
        put32(&b, 0); put32(&b, 1); put32(&b, (uint32_t)n); put32(&b, 1);
        box_end(&b, at);
        at = box(&b, "stsc");
        put32(&b, 0); put32(&b, 1); put32(&b, 1); put32(&b, (uint32_t)n); put32(&b, 1);
        box_end(&b, at);
        at = box(&b, "stsz");
        put32(&b, 0); put32(&b, 0); put32(&b, (uint32_t)n);
        for (int i = 0; i < n; i++) put32(&b, (uint32_t)sizes[i]);
        box_end(&b, at);
        at = box(&b, "stco");
        put32(&b, 0); put32(&b, 1); put32(&b, data);
        box_end(&b, at);
        box_end(&b, stbl);
        box_end(&b, minf);
        box_end(&b, mdia);
        box_end(&b, trak);
    }
    box_end(&b, moov);

    FILE *f = b.p ? fopen(path, "wb") : NULL;
    int r = f && fwrite(b.p, 1, b.n, f) == b.n ? 0 : -1;
    if (f && fclose(f) != 0) r = -1;
    free(b.p);
    return r;
}

/*
 * A playback download is a task of its own: it runs and ends at once, writing the app's file; with no frame
 * to fetch, the file holds the span asked for and no picture.
 */
static jlong download_task(JNIEnv *env, jclass cls, jstring dev, jstring file, jstring from, jstring to)
{
    char *d = jcopy(env, dev), *path = jcopy(env, file), *f = jcopy(env, from), *t = jcopy(env, to);
    time_t lo = tf_parse(f), hi = tf_parse(t);
    int written = path[0] && write_mp4(path, NULL, NULL, 0, 1,
                                       lo != (time_t)-1 && hi > lo ? (uint32_t)(hi - lo) * 1000u : 0) == 0;
    pthread_mutex_lock(&g_lock);
    jlong id = new_task(1 /* MTT_P2P_SD_PLAYBACK */, d, TS_RUNNING);
    pthread_mutex_unlock(&g_lock);
    free(d);
    free(path);
    free(f);
    free(t);
    if (id) {
        post_task_status(env, cls, id, TS_RUNNING, 0.0f);
        move_task(env, cls, id, written ? TS_STOPPED : TS_CONNECT_FAILED);
    }
    return id;
}

JNIEXPORT jlong JNICALL Java_RENVERA_MNJni_DownloadPlayBackVideo(JNIEnv *env, jclass cls, jstring file, jstring from,
                                                                  jstring to, jint channel, jint depth, jint level,
                                                                  jstring addr)
{
    (void)channel; (void)depth; (void)level;
    return download_task(env, cls, addr, file, from, to);
}

/* The app passes the card's file list first, then the span's start and end, then the local file. */
JNIEXPORT jlong JNICALL Java_RENVERA_MNJni_DownloadPlayBackVideoAuto(JNIEnv *env, jclass cls, jstring dev,
                                                                      jstring from, jstring to, jstring remote,
                                                                      jint channel, jint depth, jint level,
                                                                      jstring local)
{
    (void)from; (void)channel; (void)depth; (void)level;
    return download_task(env, cls, dev, local, to, remote);
}

JNIEXPORT jint JNICALL Java_RENVERA_MNJni_SwitchStreamMode(JNIEnv *env, jclass cls, jlong id, jint channel, jint mode)
{
    (void)env; (void)cls; (void)channel; (void)mode;
    pthread_mutex_lock(&g_lock);
    int ok = find_task(id) != NULL;
    pthread_mutex_unlock(&g_lock);
    return ok ? 0 : -1;
}

JNIEXPORT jint JNICALL Java_RENVERA_MNJni_SwitchPlayRate(JNIEnv *env, jclass cls, jlong id, jobject rate)
{
    (void)env; (void)cls; (void)rate;
    pthread_mutex_lock(&g_lock);
    int ok = find_task(id) != NULL;
    pthread_mutex_unlock(&g_lock);
    return ok ? 0 : -1;
}

static int json_int(const char *obj, const char *key, int def)
{
    char *v = json_get_text(obj, key);
    int r = v && *v ? atoi(v) : def;
    free(v);
    return r;
}

/*
 * The pan-tilt head of the task's device. A move (up 0, down 2, left 4, right 6, diagonals 90-93) turns it one
 * step; past PTZ_LIMIT steps it stays and answers the move (the border). 1 stops, 25 centres (answered),
 * 26 sets the zoom (position.zoom, ZOOM_UNIT a multiple). Presets: 30+2k is answered with the head's position,
 * 31+2k turns to the position sent, 70+k deletes; each answered. Answers come as OnSessionCtrl(YT) on the task.
 */
JNIEXPORT jint JNICALL Java_RENVERA_MNJni_RequestYTControl(JNIEnv *env, jclass cls, jlong id, jstring body)
{
    char *s = jcopy(env, body);
    int value = json_int(s, "value", -1);
    const char *pos = NULL;
    size_t pn;
    if (!json_get(s, "position", &pos, &pn)) pos = NULL;
    int dx = 0, dy = 0, answer = 0;
    switch (value) {
    case 0: dy = -1; break;
    case 2: dy = 1; break;
    case 4: dx = -1; break;
    case 6: dx = 1; break;
    case 90: dx = -1; dy = -1; break;
    case 91: dx = 1; dy = -1; break;
    case 92: dx = -1; dy = 1; break;
    case 93: dx = 1; dy = 1; break;
    }
    sbuf b = {0};
    pthread_mutex_lock(&g_lock);
    task_t_ *t = find_task(id);
    dev_t_ *d = t ? find_dev(t->dev, 1) : NULL;
    if (d) {
        if (d->zoom <= 0) d->zoom = 1;
        if (dx || dy) {
            int pan = d->pan + dx, tilt = d->tilt + dy;
            answer = abs(pan) > PTZ_LIMIT || abs(tilt) > PTZ_LIMIT;
            if (!answer) { d->pan = pan; d->tilt = tilt; }
        } else if (value == 25) {
            d->pan = d->tilt = 0;
            answer = 1;
        } else if (value == 26 && pos) {
            d->zoom = (double)json_int(pos, "zoom", ZOOM_UNIT) / ZOOM_UNIT;
        } else if (value >= 30 && value <= 41) {
            if (value % 2 && pos) {
                d->pan = json_int(pos, "x", d->pan);
                d->tilt = json_int(pos, "y", d->tilt);
                int z = json_int(pos, "zoom", 0);
                if (z > 0) d->zoom = (double)z / ZOOM_UNIT;
            }
            answer = 1;
        } else if (value >= 70 && value <= 75) {
            answer = 1;
        }
        if (answer) {
            sb_printf(&b, "{\"value\":%d,\"result\":true", value);
            if (value >= 30 && value <= 40 && value % 2 == 0)
                sb_printf(&b, ",\"position\":{\"x\":%d,\"y\":%d,\"zoom\":%d}", d->pan, d->tilt,
                          (int)(d->zoom * ZOOM_UNIT));
            sb_puts(&b, "}");
        }
    }
    pthread_mutex_unlock(&g_lock);
    free(s);
    if (!d) return -1;
    if (answer) {
        job *j = new_job(CB_SESSION_CTRL);
        if (!j) { free(b.p); return -1; }
        j->l1 = id;
        j->i1 = 0;
        j->i2 = SCT_YT;
        j->s1 = sb_take(&b);
        j->i3 = 0;
        post(env, cls, j);
    }
    return 0;
}

JNIEXPORT jint JNICALL Java_RENVERA_MNJni_StartVoiceTalk(JNIEnv *env, jclass cls, jlong id)
{
    (void)env; (void)cls;
    pthread_mutex_lock(&g_lock);
    int ok = find_task(id) != NULL;
    pthread_mutex_unlock(&g_lock);
    return ok ? 0 : -1;
}

JNIEXPORT jint JNICALL Java_RENVERA_MNJni_StopVoiceTalk(JNIEnv *env, jclass cls, jlong id)
{
    return Java_RENVERA_MNJni_StartVoiceTalk(env, cls, id);
}

/* The password a user gave a stream: the device opens it with the one it keeps, else it stays locked. */
JNIEXPORT jint JNICALL Java_RENVERA_MNJni_SetTaskCryptorPassword(JNIEnv *env, jclass cls, jlong id, jstring dev,
                                                                  jstring pwd)
{
    char *d = jcopy(env, dev), *p = jcopy(env, pwd);
    pthread_mutex_lock(&g_lock);
    int known = find_task(id) != NULL;
    pthread_mutex_unlock(&g_lock);
    int opens = video_opens(d, p);
    if (known) post_decrypt(env, cls, id, d, p, opens < 0 ? 2 : opens);
    free(d);
    free(p);
    return known ? 0 : -1;
}

JNIEXPORT jint JNICALL Java_RENVERA_MNJni_SendData(JNIEnv *env, jclass cls, jlong id, jbyteArray body, jint len,
                                                    jint channel)
{
    (void)env; (void)cls; (void)id; (void)body; (void)channel;
    return len;
}

JNIEXPORT jint JNICALL Java_RENVERA_MNJni_SendJsonPackage(JNIEnv *env, jclass cls, jint channel, jbyteArray buf,
                                                           jint len)
{
    (void)env; (void)cls; (void)channel; (void)buf;
    return len;
}

/*
 * Recording: StartRecordVideo marks the task as recording; FinishRecordVideo ends it and writes the file the app
 * names (no frame ever arrives, so an MP4 with no frame in it). A cloud download's recording is the clip it
 * fetched: its file is written the same way, as long as the span the task was given.
 */
static jlong g_recording[MAX_TASKS];

JNIEXPORT jint JNICALL Java_RENVERA_MNJni_StartRecordVideo(JNIEnv *env, jclass cls, jstring path, jstring name,
                                                            jlong id)
{
    (void)env; (void)cls; (void)path; (void)name;
    if (!id) return -1;
    int r = -1;
    pthread_mutex_lock(&g_lock);
    for (int i = 0; i < MAX_TASKS && r; i++)
        if (g_recording[i] == id || !g_recording[i]) { g_recording[i] = id; r = 0; }
    pthread_mutex_unlock(&g_lock);
    return r;
}

JNIEXPORT jint JNICALL Java_RENVERA_MNJni_FinishRecordVideo(JNIEnv *env, jclass cls, jstring path, jlong id)
{
    (void)cls;
    int found = 0;
    uint32_t ms = 0;
    pthread_mutex_lock(&g_lock);
    task_t_ *t = find_task(id);
    if (t && t->download) { found = 1; ms = t->ms; }
    for (int i = 0; i < MAX_TASKS; i++)
        if (id && g_recording[i] == id) { g_recording[i] = 0; found = 1; }
    pthread_mutex_unlock(&g_lock);
    if (!found || !path) return -1;
    char *p = jcopy(env, path);
    int r = *p ? write_mp4(p, NULL, NULL, 0, 1, ms) : -1;
    free(p);
    return r;
}

/*
 * A sensor's measuring points: what it reads, it keeps as "RequestSensorDataConfig" {pointId: data} over its first
 * readings (PM2.5 18 µg/m³, temperature 224 tenths of a degree, humidity 47 %) until it is given others; setConfig
 * {"params":{"sensorSn":..,"points":[{"pointId":..,"data":..}]}} keeps readings (a test gives them so too, or through
 * RENVERA.DeviceState); getConfig {"params":{"sensorSn":..,"pointIds":[..]}} answers those of the asked points the
 * sensor has (all of them without a list) as {"result":true,"params":{"points":[{"pointId":..,"data":..}]}}.
 */
#define SENSOR_READINGS "{\"pm25\":\"18\",\"temperature\":\"224\",\"humidity\":\"47\"}"

typedef struct { const char *dev; const char *kept; sbuf *b; } points_ctx;

/* Call with g_lock held. */
static void keep_point(const char *e, size_t n, void *ctx)
{
    points_ctx *c = ctx;
    char *el = malloc(n + 1);
    if (!el) return;
    memcpy(el, e, n);
    el[n] = 0;
    char *id = json_get_text(el, "pointId");
    const char *v;
    size_t vn;
    if (id && *id && json_get(el, "data", &v, &vn)) kept_member(c->dev, "RequestSensorDataConfig", id, v, vn);
    free(id);
    free(el);
}

static void answer_point(points_ctx *c, const char *id, size_t n)
{
    char key[NAME_LEN];
    snprintf(key, sizeof key, "%.*s", (int)n, id);
    char *data = json_get_text(c->kept, key);
    if (!data) return; /* a point the sensor has not */
    sb_puts(c->b, c->b->p[c->b->n - 1] == '[' ? "{\"pointId\":" : ",{\"pointId\":");
    sb_json_str(c->b, key);
    sb_puts(c->b, ",\"data\":");
    sb_json_str(c->b, data);
    sb_puts(c->b, "}");
    free(data);
}

static void answer_asked_point(const char *e, size_t n, void *ctx)
{
    if (n >= 2 && *e == '"') answer_point(ctx, e + 1, n - 2); /* null: a point the sensor has not */
}

static void answer_kept_point(const char *k, size_t kn, const char *v, size_t vn, void *ctx)
{
    (void)v; (void)vn;
    answer_point(ctx, k, kn);
}

JNIEXPORT jstring JNICALL Java_RENVERA_MNJni_RequestSensorDataConfig(JNIEnv *env, jclass cls, jstring dev,
                                                                      jstring body, jint timeout)
{
    (void)cls; (void)timeout;
    char *s = jcopy(env, body), *d = jcopy(env, dev);
    const char *params = NULL, *v;
    size_t pn = 0, n;
    int has_params = json_get(s, "params", &params, &pn);
    char *sn = has_params ? json_get_text(params, "sensorSn") : NULL;
    char *method = json_get_text(s, "method");
    sbuf b = {0};
    points_ctx c = {sn && *sn ? sn : d, NULL, &b};
    if (method && strstr(method, "set")) {
        pthread_mutex_lock(&g_lock);
        if (has_params && json_get(params, "points", &v, &n)) json_each(v, keep_point, &c);
        pthread_mutex_unlock(&g_lock);
        sb_puts(&b, "{\"result\":true}");
    } else {
        char *kept = kept_get(c.dev, "RequestSensorDataConfig", -1, SENSOR_READINGS);
        c.kept = kept;
        sb_puts(&b, "{\"result\":true,\"params\":{\"points\":[");
        if (has_params && json_get(params, "pointIds", &v, &n) && *v == '[') json_each(v, answer_asked_point, &c);
        else json_members(kept, answer_kept_point, &c);
        sb_puts(&b, "]}}");
        free(kept);
    }
    free(method);
    free(sn);
    free(d);
    free(s);
    return jstr_take(env, sb_take(&b));
}

static int name_cmp(const void *a, const void *b) { return strcmp(*(char *const *)a, *(char *const *)b); }

/*
 * Time-lapse: the .jpg pictures of the folder, in name (time) order, become a Motion-JPEG MP4 at rate frames a
 * second; progress is reported under the caller's key (param). Returns 0, or -1 with no picture or no file.
 */
JNIEXPORT jint JNICALL Java_RENVERA_MNJni_JPEG2MP4(JNIEnv *env, jclass cls, jint rate, jstring bmp, jstring video,
                                                    jstring param)
{
    char *dir = jcopy(env, bmp), *out = jcopy(env, video);
    char **names = NULL;
    int n = 0, cap = 0;
    DIR *dp = opendir(dir);
    struct dirent *e;
    while (dp && (e = readdir(dp)) != NULL) {
        size_t len = strlen(e->d_name);
        if (len < 5 || strcmp(e->d_name + len - 4, ".jpg") != 0) continue;
        if (n == cap) {
            char **more = realloc(names, (size_t)(cap = cap ? cap * 2 : 16) * sizeof *names);
            if (!more) break;
            names = more;
        }
        names[n++] = strdup(e->d_name);
    }
    if (dp) closedir(dp);
    if (n > 1) qsort(names, (size_t)n, sizeof *names, name_cmp);
    unsigned char **pics = calloc((size_t)(n ? n : 1), sizeof *pics);
    long *sizes = calloc((size_t)(n ? n : 1), sizeof *sizes);
    int got = 0;
    for (int i = 0; i < n && pics && sizes; i++) {
        sbuf fp = {0};
        sb_printf(&fp, "%s/%s", dir, names[i]);
        FILE *f = fp.p ? fopen(fp.p, "rb") : NULL;
        free(fp.p);
        if (!f) continue;
        sbuf data = {0};
        char buf[8192];
        size_t k;
        while ((k = fread(buf, 1, sizeof buf, f)) > 0) sb_add(&data, buf, k);
        fclose(f);
        if (data.n < 4) { free(data.p); continue; }
        pics[got] = (unsigned char *)data.p;
        sizes[got++] = (long)data.n;
    }
    int r = got > 0 && out[0] ? write_mp4(out, pics, sizes, got, rate > 0 ? rate : 1, 0) : -1;
    for (int i = 0; i < n; i++) free(names[i]);
    for (int i = 0; i < got; i++) free(pics[i]);
    free(names);
    free(pics);
    free(sizes);
    free(dir);
    free(out);
    job *j = new_job(CB_JPG2MP4);
    if (j) {
        j->s1 = jcopy(env, param);
        j->f = r == 0 ? 100.0f : 0.0f;
        post(env, cls, j);
    }
    return r;
}

/* ---------------------------------------------------------------- pictures and faces */

static void post_pic(JNIEnv *env, jclass cls, jstring dev, int channel, int pic_type, const char *data, int itype,
                     jstring id)
{
    job *j = new_job(CB_PIC_DATA);
    if (!j) return;
    j->s1 = jcopy(env, dev);
    j->s2 = jcopy(env, id);
    j->i1 = channel;
    j->i2 = pic_type;
    j->i3 = itype;
    if (data) {
        j->data_len = (int)strlen(data);
        j->data = (unsigned char *)strdup(data);
        if (!j->data) j->data_len = 0;
    }
    post(env, cls, j);
}

/* The device keeps no alarm pictures (none is taken without video): the answer carries no data. */
JNIEXPORT jint JNICALL Java_RENVERA_MNJni_DownloadAlarmPicData(JNIEnv *env, jclass cls, jstring dev, jint channel,
                                                                jstring pic, jstring addr)
{
    (void)addr;
    post_pic(env, cls, dev, channel, 0 /* MNPT_DOWNLOAD */, NULL, -1, pic);
    return 0;
}

/* The device fetches the face picture at the url and answers that it took it. */
JNIEXPORT jint JNICALL Java_RENVERA_MNJni_DownloadAttendancePicData(JNIEnv *env, jclass cls, jstring dev,
                                                                     jint channel, jstring url, jstring addr)
{
    (void)addr;
    post_pic(env, cls, dev, channel, 1 /* MNPT_UPLOAD */, "{\"params\":{\"result\":true}}", 0, url);
    return 0;
}

JNIEXPORT jint JNICALL Java_RENVERA_MNJni_SendPicData(JNIEnv *env, jclass cls, jstring dev, jint channel,
                                                       jbyteArray data, jint itype, jstring id)
{
    (void)data;
    post_pic(env, cls, dev, channel, 1 /* MNPT_UPLOAD */, "{\"params\":{\"result\":true}}", itype, id);
    return 0;
}

/*
 * Face library commands are answered through OnSessionCtrl with the command's type: each terminal's library
 * holds one group ("1") and the people added to it (names kept as sent), until they are deleted.
 */
#define MAX_PERSONS 256
typedef struct { char dev[NAME_LEN]; int id; char name[NAME_LEN]; } person_t_;
static person_t_ g_persons[MAX_PERSONS];
static int g_next_person = 0;

static char *face_answer(const char *dev, int t, const char *body)
{
    sbuf b = {0};
    char *pid = json_get_text(body, "personID");
    int want = pid ? atoi(pid) : 0;
    free(pid);
    pthread_mutex_lock(&g_lock);
    if (t == SCT_FACE_GROUP_GET) {
        sb_puts(&b, "{\"code\":0,\"group\":[{\"groupID\":\"1\",\"name\":\"default\"}]}");
    } else if (t == SCT_FACE_PERSON_GET || t == SCT_FACE_PERSON_GET_GROUP) {
        sb_puts(&b, "{\"code\":0,\"person\":[");
        int n = 0;
        for (int i = 0; i < MAX_PERSONS; i++) {
            person_t_ *p = &g_persons[i];
            if (!p->id || strcmp(p->dev, dev) != 0 || (t == SCT_FACE_PERSON_GET && p->id != want)) continue;
            sb_printf(&b, "%s{\"personID\":\"%d\",\"groupID\":\"1\",\"name\":\"%s\"}", n++ ? "," : "", p->id, p->name);
        }
        sb_puts(&b, "]}");
    } else if (t == SCT_FACE_PERSON_ADD) {
        /* the new person comes back under "person", with an id of its own */
        const char *v;
        size_t vn;
        char *name = json_get(body, "person", &v, &vn) ? json_get_text(v, "name") : NULL;
        person_t_ *p = NULL;
        for (int i = 0; i < MAX_PERSONS && !p; i++) if (!g_persons[i].id) p = &g_persons[i];
        if (p) {
            p->id = ++g_next_person;
            snprintf(p->dev, sizeof p->dev, "%s", dev);
            snprintf(p->name, sizeof p->name, "%s", name ? name : "");
            sb_printf(&b, "{\"code\":0,\"person\":{\"personID\":\"%d\"}}", p->id);
        } else {
            sb_puts(&b, "{\"code\":-1}");
        }
        free(name);
    } else {
        for (int i = 0; i < MAX_PERSONS; i++) {
            person_t_ *p = &g_persons[i];
            if (!p->id || p->id != want || strcmp(p->dev, dev) != 0) continue;
            if (t == SCT_FACE_PERSON_DELETE) p->id = 0;
            if (t == SCT_FACE_PERSON_MODIFY) {
                char *name = json_get_text(body, "name");
                if (name) snprintf(p->name, sizeof p->name, "%s", name);
                free(name);
            }
        }
        sb_puts(&b, "{\"code\":0}");
    }
    pthread_mutex_unlock(&g_lock);
    return sb_take(&b);
}

JNIEXPORT jint JNICALL Java_RENVERA_MNJni_SendFaceAttentionConfig(JNIEnv *env, jclass cls, jstring id, jobject type,
                                                                   jstring body)
{
    int t = wrapped_value(env, type);
    char *dev = jcopy(env, id), *req = jcopy(env, body);
    char *ans = face_answer(dev, t, req);
    free(dev);
    free(req);
    job *j = new_job(CB_SESSION_CTRL);
    if (!j) { free(ans); return -1; }
    j->l1 = 0;
    j->i1 = 0;
    j->i2 = t;
    j->s1 = ans;
    j->i3 = 0;
    post(env, cls, j);
    return 0;
}

/*
 * Picture encryption: "RVE1", a 4-byte check of the password, then the data XORed with a keystream drawn
 * from the password. Decrypting data without the header answers -1 (not encrypted), a wrong password 0.
 */
static uint32_t fnv(const char *s)
{
    uint32_t h = 2166136261u;
    for (; *s; s++) { h ^= (unsigned char)*s; h *= 16777619u; }
    return h;
}

static void xor_stream(const char *pwd, const jbyte *in, jbyte *out, jint n)
{
    uint32_t x = fnv(pwd) | 1u;
    for (jint i = 0; i < n; i++) {
        x ^= x << 13; x ^= x >> 17; x ^= x << 5;
        out[i] = (jbyte)(in[i] ^ (jbyte)(x & 0xff));
    }
}

JNIEXPORT jint JNICALL Java_RENVERA_MNJni_DidEncryptPicData(JNIEnv *env, jclass cls, jstring dev, jstring pwd,
                                                             jbyteArray data, jint len, jbyteArray out)
{
    (void)cls; (void)dev;
    if (!data || !out || len < 0) return 0;
    if ((*env)->GetArrayLength(env, data) < len || (*env)->GetArrayLength(env, out) < len + 8) return 0;
    char *p = jcopy(env, pwd);
    jbyte *in = (*env)->GetByteArrayElements(env, data, NULL);
    jbyte *o = (*env)->GetByteArrayElements(env, out, NULL);
    if (in && o) {
        uint32_t h = fnv(p);
        o[0] = 'R'; o[1] = 'V'; o[2] = 'E'; o[3] = '1';
        for (int i = 0; i < 4; i++) o[4 + i] = (jbyte)((h >> (8 * i)) & 0xff);
        xor_stream(p, in, o + 8, len);
    }
    if (in) (*env)->ReleaseByteArrayElements(env, data, in, JNI_ABORT);
    if (o) (*env)->ReleaseByteArrayElements(env, out, o, 0);
    free(p);
    return in && o ? len + 8 : 0;
}

JNIEXPORT jint JNICALL Java_RENVERA_MNJni_DidDecryptPicData(JNIEnv *env, jclass cls, jstring dev, jstring pwd,
                                                             jbyteArray data, jint len, jbyteArray out)
{
    (void)cls; (void)dev;
    if (!data || len < 8 || (*env)->GetArrayLength(env, data) < len) return -1;
    jbyte head[8];
    (*env)->GetByteArrayRegion(env, data, 0, 8, head);
    if (head[0] != 'R' || head[1] != 'V' || head[2] != 'E' || head[3] != '1') return -1;
    char *p = jcopy(env, pwd);
    uint32_t h = fnv(p), got = 0;
    for (int i = 0; i < 4; i++) got |= (uint32_t)(unsigned char)head[4 + i] << (8 * i);
    jint n = len - 8;
    int r = 0;
    if (got == h && out && (*env)->GetArrayLength(env, out) >= n) {
        jbyte *in = (*env)->GetByteArrayElements(env, data, NULL);
        jbyte *o = (*env)->GetByteArrayElements(env, out, NULL);
        if (in && o) { xor_stream(p, in + 8, o, n); r = n; }
        if (in) (*env)->ReleaseByteArrayElements(env, data, in, JNI_ABORT);
        if (o) (*env)->ReleaseByteArrayElements(env, out, o, 0);
    }
    free(p);
    return r;
}

/* ---------------------------------------------------------------- YUV420P conversions */

static inline int clamp255(int v) { return v < 0 ? 0 : v > 255 ? 255 : v; }

/* BT.601 YUV -> RGB of pixel (x, y) of a planar I420 image. */
static inline void yuv_rgb(const unsigned char *yuv, int w, int h, int x, int y, int *r, int *g, int *b)
{
    const unsigned char *Y = yuv, *U = yuv + w * h, *V = U + (w / 2) * (h / 2);
    int c = Y[y * w + x] - 16;
    int d = U[(y / 2) * (w / 2) + x / 2] - 128;
    int e = V[(y / 2) * (w / 2) + x / 2] - 128;
    *r = clamp255((298 * c + 409 * e + 128) >> 8);
    *g = clamp255((298 * c - 100 * d - 208 * e + 128) >> 8);
    *b = clamp255((298 * c + 516 * d + 128) >> 8);
}

JNIEXPORT jint JNICALL Java_RENVERA_MNJni_YUV420P2RGB565(JNIEnv *env, jclass cls, jint w, jint h, jbyteArray in,
                                                          jbyteArray out)
{
    (void)cls;
    if (w <= 0 || h <= 0 || !in || !out) return -1;
    long need_in = (long)w * h * 3 / 2, need_out = (long)w * h * 2;
    if ((*env)->GetArrayLength(env, in) < need_in || (*env)->GetArrayLength(env, out) < need_out) return -1;
    jbyte *yuv = (*env)->GetByteArrayElements(env, in, NULL);
    jbyte *o = (*env)->GetByteArrayElements(env, out, NULL);
    if (yuv && o) {
        for (int y = 0; y < h; y++)
            for (int x = 0; x < w; x++) {
                int r, g, b;
                yuv_rgb((const unsigned char *)yuv, w, h, x, y, &r, &g, &b);
                unsigned v = ((unsigned)(r >> 3) << 11) | ((unsigned)(g >> 2) << 5) | (unsigned)(b >> 3);
                o[2 * ((long)y * w + x)] = (jbyte)(v & 0xff);
                o[2 * ((long)y * w + x) + 1] = (jbyte)(v >> 8);
            }
    }
    if (yuv) (*env)->ReleaseByteArrayElements(env, in, yuv, JNI_ABORT);
    if (o) (*env)->ReleaseByteArrayElements(env, out, o, 0);
    return yuv && o ? 0 : -1;
}

static void le32(jbyte *p, uint32_t v)
{
    for (int i = 0; i < 4; i++) p[i] = (jbyte)((v >> (8 * i)) & 0xff);
}

/* Writes a 24-bit bottom-up BMP file (54-byte header) of the I420 image; returns its size. */
JNIEXPORT jint JNICALL Java_RENVERA_MNJni_YUV420P2BMP(JNIEnv *env, jclass cls, jint w, jint h, jbyteArray in,
                                                       jbyteArray out)
{
    (void)cls;
    if (w <= 0 || h <= 0 || !in || !out) return -1;
    long stride = ((long)w * 3 + 3) & ~3L;
    long size = 54 + stride * h;
    if ((*env)->GetArrayLength(env, in) < (long)w * h * 3 / 2 || (*env)->GetArrayLength(env, out) < size) return -1;
    jbyte *yuv = (*env)->GetByteArrayElements(env, in, NULL);
    jbyte *o = (*env)->GetByteArrayElements(env, out, NULL);
    if (yuv && o) {
        memset(o, 0, 54);
        o[0] = 'B'; o[1] = 'M';
        le32(o + 2, (uint32_t)size);
        le32(o + 10, 54);
        le32(o + 14, 40);
        le32(o + 18, (uint32_t)w);
        le32(o + 22, (uint32_t)h);
        o[26] = 1;
        o[28] = 24;
        le32(o + 34, (uint32_t)(stride * h));
        for (int y = 0; y < h; y++) {
            jbyte *row = o + 54 + (long)(h - 1 - y) * stride;
            memset(row, 0, (size_t)stride);
            for (int x = 0; x < w; x++) {
                int r, g, b;
                yuv_rgb((const unsigned char *)yuv, w, h, x, y, &r, &g, &b);
                row[3 * x] = (jbyte)b;
                row[3 * x + 1] = (jbyte)g;
                row[3 * x + 2] = (jbyte)r;
            }
        }
    }
    if (yuv) (*env)->ReleaseByteArrayElements(env, in, yuv, JNI_ABORT);
    if (o) (*env)->ReleaseByteArrayElements(env, out, o, 0);
    return yuv && o ? (jint)size : -1;
}
